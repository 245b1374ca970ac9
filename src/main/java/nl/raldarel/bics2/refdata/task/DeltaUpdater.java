/*
 * Downloads, for each reference type, the changes between that type's preprocessed time and its
 * baseline time, and hands them to the update facade as a delta change set. It plugs into the
 * inherited retrieveUpdateRecords loop, which calls retrieveAndPersist only for types whose
 * pending status is NONE. Types without a baseline time are skipped. The baseline time, not the
 * current time, is stored as the target update time of the mutations.
 */
package nl.raldarel.bics2.refdata.task;

import java.util.List;

import nl.raldarel.bics2.common.entity.refdata.EReferenceType;
import nl.raldarel.bics2.common.entity.refdata.ReferenceEntity;
import nl.raldarel.bics2.refdata.entity.RefDataUpdateStatus;
import nl.raldarel.bics2.refdata.importer.RefDataUpdater;
import nl.raldarel.bics2.refdata.importer.ReferenceDownloadException;
import nl.raldarel.bics2.refdata.persistence.access.IReferenceUpdateFacade;
import nl.technolution.core.Log;

import org.joda.time.DateTime;
import org.slf4j.Logger;

public final class DeltaUpdater extends AbstractUpdater {

    private final static Logger LOG = Log.getLogger();
    /**
     * Constructs DeltaUpdater object.
     *
     * @param updater The refdata client
     * @param updateFacade The update facade
     */
    public DeltaUpdater(
        RefDataUpdater updater,
        IReferenceUpdateFacade updateFacade) {
        super(updater, updateFacade);
    }

    @Override
    protected void retrieveAndPersist(RefDataUpdateStatus updateStatus) throws ReferenceDownloadException{
        DateTime tlower = updateStatus.getPreprocessedTime();
        DateTime tupper = updateStatus.getBaselineTime();
        if (tupper == null) {
            // No baseline time known. No need to download deltas.
            return;
        }
        EReferenceType type = updateStatus.getReferenceType();
        // The download window is bounded by the two stored timestamps of this type, so repeated
        // runs with unchanged status request the same window again.
        List<ReferenceEntity> mutations = updater.downloadDeltaUpdate(type, tlower, tupper);
        persistMutations(tupper, type, mutations);
    }

    private void persistMutations(
        final DateTime targetUpdateTime,
        final EReferenceType type,
        final List<ReferenceEntity> mutations) {
        LOG.debug("Persisting {} mutations for {}", mutations.size(), type);
        // The DELTA pending status separates these mutations from the FULL and INITIAL sets
        // written by the other updaters; tupper is passed as the target time.
        updateFacade.persistMutations(type, targetUpdateTime, mutations, RefDataUpdateStatus.EPendingStatus.DELTA);
        LOG.debug("Persisting done");
    }
}
