package nl.raldarel.bics2.refdata.task;

import java.util.concurrent.atomic.AtomicBoolean;

import nl.raldarel.bics2.common.entity.refdata.EReferenceType;
import nl.raldarel.bics2.refdata.entity.RefDataUpdateStatus;
import nl.raldarel.bics2.refdata.importer.RefDataUpdater;
import nl.raldarel.bics2.refdata.importer.ReferenceDownloadException;
import nl.raldarel.bics2.refdata.persistence.access.IReferenceUpdateFacade;

/**
 * Template for one update pass. Subclasses supply init and the per-type download, while the type
 * loop and stop handling stay here so both updaters behave the same.
 */
public abstract class AbstractUpdater {
    protected final RefDataUpdater updater;
    protected final IReferenceUpdateFacade updateFacade;

    public AbstractUpdater(RefDataUpdater updater, IReferenceUpdateFacade updateFacade) {
        this.updater = updater;
        this.updateFacade = updateFacade;
    }

    /**
     * Retrieve and persist remaining RefData to be processed.
     * @param stopRequested True if the current update task must be interrupted
     * @return True if the update is completed, false if it is aborted
     * @throws ReferenceDownloadException In case of problems retrieving refdata
     */
    public final boolean retrieveUpdateRecords(AtomicBoolean stopRequested) throws ReferenceDownloadException {
        init();
        for (EReferenceType type : EReferenceType.values()) {
            RefDataUpdateStatus updateStatus = updateFacade.readUpdateStatus(type);
            // Only types with no pending status are downloaded. A type that already holds pending
            // mutations is skipped in this pass.
            if (updateStatus.getPendingStatus() == RefDataUpdateStatus.EPendingStatus.NONE) {
               retrieveAndPersist(updateStatus);
               // Stop is checked only after a type has been persisted, so an interrupted pass
               // never leaves one type half written. It returns false.
               if (stopRequested.get()) {
                   return false;
               }
            }
        }
        return true;
    }

    /**
     * Initializes the updater. Default implementation is an empty body.
     */
    protected void init() {
    }

    /**
     * Retrieve changes based on the timestamp from the provided @{@link RefDataUpdateStatus} and persist them.
     * @param updateStatus The last update status of entity type retrieve data for
     * @throws ReferenceDownloadException Exception in case of issues accessing refdata
     */
    protected abstract void retrieveAndPersist(RefDataUpdateStatus updateStatus) throws ReferenceDownloadException;
}
