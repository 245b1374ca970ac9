package nl.raldarel.bics2.common.persistence.dao;

import java.lang.reflect.Method;
import java.util.Collection;
import java.util.List;

import nl.technolution.hibernate.IDataTx;
import nl.technolution.hibernate.NamedQuery;

import org.hibernate.query.Query;

/**
 * Base data access object of one entity class, working in the given transaction.
 * @param <T> the entity class
 */
public abstract class AbstractDao<T> {

    private static final StackWalker WALKER = StackWalker.getInstance(StackWalker.Option.RETAIN_CLASS_REFERENCE);

    protected final IDataTx dataTx;

    private final Class<T> entityClass;

    protected AbstractDao(IDataTx dataTx, Class<T> entityClass) {
        this.dataTx = dataTx;
        this.entityClass = entityClass;
    }

    public Class<T> getEntityClass() {
        return entityClass;
    }

    public void save(T entity) {
        dataTx.getHibernateSession().save(entity);
    }

    public void saveOrUpdate(T entity) {
        dataTx.getHibernateSession().saveOrUpdate(entity);
    }

    protected final <R> List<R> list(Query<R> query) {
        return query.list();
    }

    protected final <R> R uniqueResult(Query<R> query) {
        return query.uniqueResult();
    }

    /**
     * @return the query of the {@link NamedQuery} on the DAO method that calls this method
     */
    protected final <R> Query<R> getNamedQuery(Class<R> resultClass) {
        StackWalker.StackFrame caller = WALKER.walk(frames -> frames.skip(1).findFirst()).orElseThrow();
        for (Method method : caller.getDeclaringClass().getDeclaredMethods()) {
            NamedQuery namedQuery = method.getAnnotation(NamedQuery.class);
            if (namedQuery != null && method.getName().equals(caller.getMethodName())) {
                return dataTx.getHibernateSession().createQuery(namedQuery.query(), resultClass);
            }
        }
        throw new IllegalStateException("No @NamedQuery on " + caller.getClassName() + "." + caller.getMethodName());
    }

    /**
     * Handles the results of a query one batch at a time.
     * @param <T> the entity class
     */
    public interface IBatchProcessor<T> {

        void process(Collection<T> result);
    }
}
