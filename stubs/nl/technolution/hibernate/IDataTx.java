// Stand-in: the transaction interface of the nl.technolution hibernate library, written for this project from its callers.
package nl.technolution.hibernate;

import org.hibernate.Session;

/**
 * A database transaction in progress.
 */
public interface IDataTx {

    /**
     * @return the session of this transaction
     */
    Session getHibernateSession();

    /**
     * Writes the pending changes of the session to the database.
     */
    void flush();
}
