package nl.raldarel.bics2.refdata.task;

import nl.raldarel.bics2.common.access.reference.ERdsUpdateState;

/**
 * Contains the states of the reference data update engine. For external status monitoring, an external state is
 * associated with each update state.
 */
public enum EUpdateState {
     /**
      * The update engine is asleep and will wake up upon the next time to check.
      */
     WAITING_FOR_NEXT_CHECK(ERdsUpdateState.IDLE),
     /**
      * The update engine is performing reference data check for updates.
      */
     CHECK_FOR_UPDATE(ERdsUpdateState.IDLE),
     /**
      * Failed to communicate with the reference data service. Waiting a more appropriate time for a retry.
      */
     WAITING_FOR_UPDATE(ERdsUpdateState.COMM_FAILED),

     /**
      * Initiate communication with the reference data service. The logic starting with this state will be re-used
      * between full and delta updates.
      */
     CHECK_COMM(ERdsUpdateState.CHECK_COMM),
     /**
      * Downloading and preprocessing data for full update..
      */
     GET_AND_PREPROCESS_FULL(ERdsUpdateState.DOWNLOADING),
     /**
      * Downloading and preprocessing data for delta update..
      */
     GET_AND_PREPROCESS_CHANGES(ERdsUpdateState.DOWNLOADING),

     /**
      * Processing data changesets from preprocessed records.
      */
     PROCESS_CHANGE_SET(ERdsUpdateState.PROCESSING),

     /**
      * Initial update (also preparing the first update).
      */
     INITIAL_UPDATE(ERdsUpdateState.PROCESSING)

     ;

    /**
     * Several internal states map to one external state. For example WAITING_FOR_NEXT_CHECK and
     * CHECK_FOR_UPDATE both report IDLE, so an external monitor cannot tell them apart.
     */
    private final ERdsUpdateState externalState;

    private EUpdateState(ERdsUpdateState externalState) {
        this.externalState = externalState;
    }

    public ERdsUpdateState getExternalState() {
        return this.externalState;
    }
}
