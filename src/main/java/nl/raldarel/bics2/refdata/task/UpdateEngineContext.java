/*
 * Holds the update engine's current EUpdateState behind synchronized accessors, so threads that
 * read and write the state share one lock; getExternalState maps it to the ERdsUpdateState that
 * callers outside the engine see.
 */
package nl.raldarel.bics2.refdata.task;

import nl.raldarel.bics2.common.access.reference.ERdsUpdateState;

/**
 * Context of the update engine. Will keep the current state of execution.
 *
 */
public final class UpdateEngineContext {

    private EUpdateState currentState;
    
    public UpdateEngineContext(EUpdateState currentState) {
        super();
        this.currentState = currentState;
    }

    public synchronized EUpdateState getCurrentState() {
        return currentState;
    }

    public synchronized void setState(EUpdateState state) {
        this.currentState = state;
    }
    
    /**
     * The read and the conversion happen under one lock, so the result matches a single state; a
     * null state throws here.
     */
    public synchronized ERdsUpdateState getExternalState() {
        return currentState.getExternalState();
    }
}
