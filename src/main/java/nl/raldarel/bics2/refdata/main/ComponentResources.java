/*
 * Turns transaction-bound service objects into plain interface implementations. createAccessor
 * returns a dynamic proxy of the interface, and every call on it goes to invoke. invoke opens a
 * session, starts a transaction, has the supplier build a new target over a DataTx wrapping that
 * session, calls the same method on it and commits. The session is closed after each call, so no
 * entity state carries over between calls.
 */
package nl.raldarel.bics2.refdata.main;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import nl.raldarel.bics2.common.access.ITransactionalSupplier;
import nl.raldarel.bics2.common.component.IComponentResources;
import nl.technolution.hibernate.IDataTx;

import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.hibernate.Transaction;

/**
 * Accessors over the database: each call opens a session, runs in its own transaction and
 * commits, or rolls back when the call throws.
 */
final class ComponentResources implements IComponentResources {

    private final SessionFactory sessionFactory;

    ComponentResources(SessionFactory sessionFactory) {
        this.sessionFactory = sessionFactory;
    }

    @Override
    public <T> T createAccessor(ITransactionalSupplier<? extends T> supplier, Class<T> accessInterface) {
        return accessInterface.cast(Proxy.newProxyInstance(accessInterface.getClassLoader(), new Class<?>[] {accessInterface},
                (proxy, method, args) -> invoke(supplier, method, args)));
    }

    private Object invoke(ITransactionalSupplier<?> supplier, Method method, Object[] args) throws Throwable {
        try (Session session = sessionFactory.openSession()) {
            Transaction transaction = session.beginTransaction();
            try {
                Object result = method.invoke(supplier.create(new DataTx(session)), args);
                transaction.commit();
                return result;
            } catch (InvocationTargetException e) {
                transaction.rollback();
                throw e.getCause();
            } catch (RuntimeException e) {
                // Covers failures of supplier.create and of commit itself, which are not wrapped.
                transaction.rollback();
                throw e;
            }
        }
    }

    /**
     * The transaction of one accessor call.
     */
    private static final class DataTx implements IDataTx {

        private final Session session;

        DataTx(Session session) {
            this.session = session;
        }

        @Override
        public Session getHibernateSession() {
            return session;
        }

        /**
         * Sends pending changes to the database inside the open transaction, before invoke
         * commits.
         */
        @Override
        public void flush() {
            session.flush();
        }
    }
}
