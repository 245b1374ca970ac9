package nl.raldarel.bics2.common.access;

import nl.technolution.hibernate.IDataTx;

/**
 * Creates an object that works in a given transaction.
 * 
 * @param <T> the class of the created object
 */
@FunctionalInterface
public interface ITransactionalSupplier<T> {

    /**
     * @return a new object working in the given transaction
     */
    T create(IDataTx dataTx);
}
