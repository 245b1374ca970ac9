package nl.raldarel.bics2.common.access.reference;

/**
 * The state of the reference data update engine as seen from outside.
 */
public enum ERdsUpdateState {
    /** Waiting for or checking for updates. */
    IDLE,
    /** Communication with the reference data service failed; waiting for a retry. */
    COMM_FAILED,
    /** Starting communication with the reference data service. */
    CHECK_COMM,
    /** Downloading updates. */
    DOWNLOADING,
    /** Processing downloaded updates. */
    PROCESSING
}
