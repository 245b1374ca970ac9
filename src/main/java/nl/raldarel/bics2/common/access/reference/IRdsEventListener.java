package nl.raldarel.bics2.common.access.reference;

/**
 * Listener for events of the reference data update engine.
 */
public interface IRdsEventListener {

    /**
     * The reference data is up to date.
     */
    void notifyReferenceDataUpToDate();

    /**
     * Downloading reference data failed.
     */
    void notifyDownloadFailed();
}
