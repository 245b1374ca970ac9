package nl.raldarel.bics2.common.component.management;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * An event of the program: a listener interface whose publisher hands each call to every
 * subscribed listener through the dispatcher.
 * @param <T> the listener interface
 */
public final class EventDefinition<T> {

    private final List<T> listeners = new CopyOnWriteArrayList<>();
    private final IDispatcher dispatcher;
    private final T publisher;

    private EventDefinition(Class<T> listenerType, IDispatcher dispatcher) {
        this.dispatcher = dispatcher;
        this.publisher = listenerType.cast(Proxy.newProxyInstance(listenerType.getClassLoader(), new Class<?>[] {listenerType},
                (proxy, method, args) -> method.getDeclaringClass() == Object.class ? method.invoke(this, args) : publish(method, args)));
    }

    public static <T> EventDefinition<T> createEvent(Class<T> listenerType, IDispatcher dispatcher) {
        return new EventDefinition<>(listenerType, dispatcher);
    }

    /**
     * @return the listener whose calls reach every subscribed listener
     */
    public T publisher() {
        return publisher;
    }

    public void subscribe(T listener) {
        listeners.add(listener);
    }

    private Object publish(Method method, Object[] args) {
        for (T listener : listeners) {
            dispatcher.dispatch(() -> {
                try {
                    method.invoke(listener, args);
                } catch (IllegalAccessException | InvocationTargetException e) {
                    throw new IllegalStateException("Listener failed on " + method.getName(), e);
                }
            });
        }
        return null;
    }

    /**
     * Runs the delivery of an event to one listener.
     */
    public interface IDispatcher {

        void dispatch(Runnable delivery);
    }
}
