/*
 * Holds one component's life cycle state, starting at CREATED, and logs each change with the
 * component's name before storing it.
 */
package nl.raldarel.bics2.common.component.management;

import nl.raldarel.bics2.common.component.EComponentState;
import nl.technolution.core.Log;

import org.slf4j.Logger;

/**
 * Keeps the state of a component and logs its changes.
 */
public final class StateStore {

    private static final Logger LOG = Log.getLogger();

    private final String name;
    /**
     * Volatile, so a state set on one thread is seen by readers on other threads.
     */
    private volatile EComponentState state = EComponentState.CREATED;

    public StateStore(String name) {
        this.name = name;
    }

    public EComponentState getState() {
        return state;
    }

    public void setState(EComponentState state) {
        LOG.info("{} is {}", name, state);
        this.state = state;
    }
}
