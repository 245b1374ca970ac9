/*
 * Bundles the REST service objects of one service with the context providers they may use, built
 * through the nested Builder. addRestServices may be called repeatedly, withContextProviders
 * replaces the Builder's own new ContextProviders, and build takes a snapshot of both.
 */
package nl.raldarel.bics2.common.component;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import nl.raldarel.bics2.common.web.ContextProviders;

/**
 * The REST resources of a service and the context providers they may use.
 */
public final class RestResources {

    private final List<Object> restServices;
    private final ContextProviders contextProviders;

    private RestResources(List<Object> restServices, ContextProviders contextProviders) {
        this.restServices = restServices;
        this.contextProviders = contextProviders;
    }

    public List<Object> getRestServices() {
        return restServices;
    }

    public ContextProviders getContextProviders() {
        return contextProviders;
    }

    /**
     * Builds RestResources.
     */
    public static final class Builder {

        private final List<Object> restServices = new ArrayList<>();
        private ContextProviders contextProviders = new ContextProviders();

        public Builder withContextProviders(ContextProviders providers) {
            this.contextProviders = providers;
            return this;
        }

        /**
         * Services are appended in call order and duplicates are kept.
         */
        public Builder addRestServices(Object... services) {
            restServices.addAll(Arrays.asList(services));
            return this;
        }

        public RestResources build() {
            // List.copyOf makes an unmodifiable copy, so later Builder calls do not change built
            // instances; it throws NullPointerException on any null service. The ContextProviders
            // object itself is passed on, not copied.
            return new RestResources(List.copyOf(restServices), contextProviders);
        }
    }
}
