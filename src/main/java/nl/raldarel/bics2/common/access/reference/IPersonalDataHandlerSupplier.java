package nl.raldarel.bics2.common.access.reference;

import nl.technolution.hibernate.IDataTx;

/**
 * Creates a personal data handler working in a given transaction.
 */
@FunctionalInterface
public interface IPersonalDataHandlerSupplier {

    /**
     * @return a new handler working in the given transaction
     */
    IPersonalDataHandler create(IDataTx dataTx);
}
