package nl.raldarel.bics2.common.web;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.BiConsumer;

/**
 * The objects a component's REST services may take from their context, by type.
 */
public final class ContextProviders {

    private final Map<Class<?>, Object> providers = new LinkedHashMap<>();

    public <T> void add(Class<T> type, T provider) {
        providers.put(type, provider);
    }

    /**
     * @return the provider added for the type, or null
     */
    public <T> T getProvider(Class<T> type) {
        return type.cast(providers.get(type));
    }

    public void forEach(BiConsumer<Class<?>, Object> action) {
        providers.forEach(action);
    }
}
