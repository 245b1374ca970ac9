/*
 * Replaces all reference data. Before the per-type loop of retrieveUpdateRecords, init asks the
 * facade to clean up and fixes one upper timestamp. Then, for each type with pending status NONE,
 * the complete data set is downloaded and persisted with the FULL tag. Because init runs once per
 * retrieveUpdateRecords call, every type persisted in one run shares the same target time.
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

public final class FullUpdater extends AbstractUpdater {

    private final static Logger LOG = Log.getLogger();
    /**
     * Null until init has run, so retrieveAndPersist relies on being reached through
     * retrieveUpdateRecords, which calls init first.
     */
    private DateTime tUpper;

    /**
     * Constructs FullUpdater object.
     *
     * @param updater       The refdata client
     * @param updateFacade  The update facade
     */
    public FullUpdater(
            RefDataUpdater      updater,
            IReferenceUpdateFacade updateFacade) {
        super(updater, updateFacade);
    }

    @Override
    protected void init() {
        // The facade cleanup happens once, before any type of this run is downloaded.
        updateFacade.cleanupBeforeFullUpdate();
        tUpper = DateTime.now();
    }

    @Override
    protected void retrieveAndPersist(RefDataUpdateStatus updateStatus)
            throws ReferenceDownloadException {
        EReferenceType      type = updateStatus.getReferenceType();
        List<ReferenceEntity>  mutations = updater.downloadFullUpdate(type);
        persistMutations(tUpper, type, mutations);
    }

    private void persistMutations(
            final DateTime targetUpdateTime,
            final EReferenceType type,
            final List<ReferenceEntity> mutations) {
        LOG.debug("Persisting {} mutations for {}", mutations.size(), type);
        // The FULL pending status marks these mutations as part of a full change set rather than a
        // delta.
        updateFacade.persistMutations(type, targetUpdateTime, mutations, RefDataUpdateStatus.EPendingStatus.FULL);
        LOG.debug("Persisting done");
    }

}
