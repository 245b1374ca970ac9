package nl.raldarel.bics2.common.access.reference;

/**
 * Triggers and checks for reference data updates.
 */
public interface IReferencedataUpdaterService {

    /**
     * Checks for updated reference data and starts the update when there is any.
     */
    void updateReferenceData();

    /**
     * @return true when the reference data service has updated data
     */
    boolean isReferencedataUpdateAvailable();
}
