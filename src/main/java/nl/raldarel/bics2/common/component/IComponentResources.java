package nl.raldarel.bics2.common.component;

import nl.raldarel.bics2.common.access.ITransactionalSupplier;

/**
 * The resources the program hands to the components.
 */
public interface IComponentResources {

    /**
     * @return an implementation of the interface whose every call builds the object with the
     *         supplier and runs the call in its own database transaction
     */
    <T> T createAccessor(ITransactionalSupplier<? extends T> supplier, Class<T> accessInterface);
}
