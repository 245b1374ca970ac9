// Stand-in: the query helpers of the nl.technolution hibernate library, written for this project from its callers.
package nl.technolution.hibernate.util;

import java.util.List;

import nl.technolution.hibernate.IDataTx;

import org.hibernate.query.Query;

/**
 * Small helpers around Hibernate queries.
 */
public final class HibernateUtil {

    private HibernateUtil() {
    }

    /**
     * @return the single result of the query, or null when there is no row
     */
    public static <T> T queryUniqueResult(Query<T> query) {
        return query.uniqueResult();
    }

    /**
     * @return all results of the query
     */
    public static <T> List<T> query(Query<T> query) {
        return query.list();
    }

    /**
     * @return the number of rows of the entity class
     */
    public static long count(IDataTx dataTx, Class<?> entityClass) {
        return dataTx.getHibernateSession()
                .createQuery("select count(*) from " + entityClass.getName(), Long.class)
                .uniqueResult();
    }
}
