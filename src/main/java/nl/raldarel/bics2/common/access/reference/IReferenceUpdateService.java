package nl.raldarel.bics2.common.access.reference;

import org.joda.time.DateTime;

/**
 * Status and control of the reference data update engine.
 */
public interface IReferenceUpdateService {

    /**
     * @return the external state of the update engine
     */
    ERdsUpdateState getCurrentState();

    /**
     * Requests a full update of the reference data.
     */
    void requestFullUpdate();

    /**
     * @return the time of the last successful update
     */
    DateTime getLastUpdateTime();
}
