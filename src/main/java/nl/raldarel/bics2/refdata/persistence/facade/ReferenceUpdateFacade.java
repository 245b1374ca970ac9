package nl.raldarel.bics2.refdata.persistence.facade;

import com.google.common.base.Preconditions;

import java.util.List;

import nl.raldarel.bics2.common.entity.refdata.EReferenceType;
import nl.raldarel.bics2.common.entity.refdata.ReferenceEntity;
import nl.raldarel.bics2.refdata.entity.RefDataUpdateStatus;
import nl.raldarel.bics2.refdata.entity.RefDataUpdateStatus.EPendingStatus;
import nl.raldarel.bics2.refdata.persistence.RefTypeDaoMap;
import nl.raldarel.bics2.refdata.persistence.access.IReferenceUpdateFacade;
import nl.raldarel.bics2.refdata.persistence.access.ReferenceException;
import nl.raldarel.bics2.refdata.persistence.dao.EvictingSaver;
import nl.raldarel.bics2.refdata.persistence.dao.RefDataUpdateStatusDao;
import nl.raldarel.bics2.refdata.persistence.dao.ReferenceEntityDao;
import nl.technolution.core.Log;
import nl.technolution.core.UnsafeCast;
import nl.technolution.hibernate.IDataTx;

import org.joda.time.DateTime;
import org.slf4j.Logger;

/**
 * Facade for reference update access
 */
public final class ReferenceUpdateFacade implements IReferenceUpdateFacade {
    private static final Logger LOG = Log.getLogger();

    /**
     * Used both as the number of pending records read per batch and as the batch size for
     * saveAndEvict.
     */
    private static final Integer BATCH_SIZE = 100;

    private final RefDataUpdateStatusDao updateStatusDao;
    private final RefTypeDaoMap daoMap;
    private final IDataTx dataTx;

    /** Constructor */
    public ReferenceUpdateFacade(IDataTx dataTx) {
        this.dataTx = dataTx;
        this.daoMap = new RefTypeDaoMap(dataTx);
        this.updateStatusDao = new RefDataUpdateStatusDao(dataTx);
    }

    @Override
    public void clearAllReferenceData() {
        for (EReferenceType type : EReferenceType.values()) {
            daoMap.fromERefType(type).clearTable();
        }
    }

    @Override
    public <T extends ReferenceEntity> void save(List<T> entities) {
        for (T entity : entities) {
            this.dataTx.getHibernateSession().save(entity);
        }
    }

    /**
     * Finds any reference entity by domainKey and reference type
     *
     * @param referenceType reference type
     * @param domainKey is the domain key of the entity
     * @return the entity if found; null otherwise
     */
    private ReferenceEntity findByDomainKey(EReferenceType referenceType, String domainKey) {
        ReferenceEntityDao<?> dao = getDao(referenceType);
        return dao.findByDomainKey(domainKey);
    }

    /**
     * Selects a batch of pending records
     *
     * @param referenceType reference type
     * @return a list of records; the list is empty if no more records are available
     */
    private <T extends ReferenceEntity> List<T> selectPendingRecordsBatch(EReferenceType referenceType) {
        ReferenceEntityDao<T> dao = getDao(referenceType);
        return dao.selectPendingRecordsBatch(BATCH_SIZE);
    }

    @Override
    public boolean initializeUpdateStatus(DateTime initTime) {
        // True if at least one reference type had no status row and one was created; existing rows
        // are left untouched.
        boolean initialized = false;

        for (EReferenceType type : EReferenceType.values()) {
            RefDataUpdateStatus status = this.updateStatusDao.readUpdateStatus(type);
            if (status == null) {
                status = new RefDataUpdateStatus(type);

                // Both times start equal and no pending status is set, so a new type starts with
                // nothing pending.
                status.setProcessedTime(initTime);
                status.setPreprocessedTime(initTime);

                this.updateStatusDao.save(status);
                initialized = true;
            }
        }
        return initialized;
    }

    @Override
    public RefDataUpdateStatus readUpdateStatus(EReferenceType referenceType) {
        return this.updateStatusDao.readUpdateStatus(referenceType);
    }

    @Override
    public DateTime readLastSuccessfulUpdateTime() {
        return this.updateStatusDao.readLastSuccessfulUpdateTime();
    }

    @Override
    public void cleanupBeforeFullUpdate() {
        // Expects a status row for every type, so initializeUpdateStatus must have run first; a
        // missing row fails here.
        for (EReferenceType type : EReferenceType.values()) {
            RefDataUpdateStatus status = this.updateStatusDao.readUpdateStatus(type);

            // Only DELTA pending records are discarded; pending FULL or INITIAL data is kept for
            // the full update.
            if (status.getPendingStatus() == EPendingStatus.DELTA) {
                this.daoMap.fromERefType(type).deletePendingRecords();
                status.setPendingStatus(EPendingStatus.NONE);
                // Rewinds the preprocessed time to the last processed time, undoing the progress
                // recorded by persistMutations.
                status.setPreprocessedTime(status.getProcessedTime());
                status.setBaselineTime(null);
            }
        }
    }

    @Override
    public <T extends ReferenceEntity> void persistMutations(EReferenceType type, DateTime targetUpdateTime, List<T> mutations,
            EPendingStatus pendingStatus) {
        // NONE is rejected because the status set below must mark the stored records as pending;
        // this throws IllegalArgumentException.
        Preconditions.checkArgument(pendingStatus != EPendingStatus.NONE);

        LOG.debug("persistMutations");

        ReferenceEntityDao<T> dao = getDao(type);
        dao.saveAndEvict(mutations, BATCH_SIZE);

        // The status is changed in place without an explicit save here.
        RefDataUpdateStatus updateStatus = this.updateStatusDao.readUpdateStatus(type);
        updateStatus.setPreprocessedTime(targetUpdateTime);
        updateStatus.setPendingStatus(pendingStatus);
    }

    @Override
    public void processChangeset() {

        LOG.debug("processChangeSet");

        for (EReferenceType referenceType : EReferenceType.values()) {
            RefDataUpdateStatus updateStatus = this.updateStatusDao.readUpdateStatus(referenceType);

            EPendingStatus status = updateStatus.getPendingStatus();
            // Any other status, including NONE, takes the delta path.
            if (status == EPendingStatus.FULL) {
                processFullUpdate(referenceType);
            } else if (status == EPendingStatus.INITIAL) {
                processInitialUpdate(referenceType);
            } else {
                processDeltaUpdate(referenceType);
            }

            // Read again because the processing above may clear the session, leaving the earlier
            // instance detached.
            updateStatus = this.updateStatusDao.readUpdateStatus(referenceType);
            updateStatus.setProcessedTime(updateStatus.getPreprocessedTime());
            updateStatus.setPendingStatus(EPendingStatus.NONE);
            updateStatus.setBaselineTime(null);

            // Writes this type's status and clears the session before the next type, so memory
            // stays bounded per type.
            flushAndClearSession();
        }
    }

    /**
     * Processes a "FULL" update.
     * <p>
     * Update records are identified in the home table by their domain key.
     * <ul>
     * <li>If there is no match in the home table then the pending record is activated.
     * <li>if there is a match and the records do not match then the pending record is activated and the original is marked as "erased".
     * <li>Identical pending records are deleted.
     * </ul>
     *
     * @param referenceType reference type
     */
    private void processFullUpdate(EReferenceType referenceType) {
        LOG.info("Processing full update for {}", referenceType);

        ReferenceEntityDao<?> entityDao = this.daoMap.fromERefType(referenceType);

        long activeRecordCount = entityDao.countAll();

        LOG.debug("Number of current records: {}", activeRecordCount);

        long pendingRecordCount = entityDao.countPendingRecords();

        LOG.debug("Number of pending records: {}", pendingRecordCount);

        // Nothing pending: the active records and counts stay as they are.
        if (pendingRecordCount == 0) {
            LOG.info("No pending records: nothing to do");
            return;
        }

        // With an empty home table there is nothing to compare or erase, so all pending records
        // are activated in bulk.
        if (activeRecordCount == 0L) {
            LOG.info("No active records: activate all pending records");
            entityDao.clearPendingRecords();
            return;
        }

        // Order matters: erasing first marks active records missing from the changeset and removes
        // identical pending records, so the batch loop only sees new or changed records.
        eraseRecords(entityDao);
        updatePendingRecords(referenceType);

        LOG.info("Processing {} full update for {} completed", pendingRecordCount, referenceType);
    }

    /**
     * Ends only when a batch comes back empty, so each pass must leave fewer records pending.
     */
    private void updatePendingRecords(EReferenceType referenceType) {

        // Process batches of records until none are left
        while (!updateBatch(referenceType)) {
            LOG.debug("Updated a batch of pending records");
        }
    }

    /**
     * Loads a batch of records and updates the active reference data
     *
     * @param referenceType reference type
     * @return TRUE if no records were available
     */
    private boolean updateBatch(EReferenceType referenceType) {
        // Read a batch of records.
        List<ReferenceEntity> pendingRecords = selectPendingRecordsBatch(referenceType);

        pendingRecords.forEach(updateRecord -> {
            updateRecord(referenceType, updateRecord);
        });

        // Flushed before the next select so records activated in this batch are not read again.
        flushAndClearSession();

        // An empty batch still flushes; true means the loop is done.
        return pendingRecords.isEmpty();
    }

    private void flushAndClearSession() {
        this.dataTx.flush();
        this.dataTx.getHibernateSession().clear();
    }

    private void updateRecord(EReferenceType referenceType, ReferenceEntity updateRecord) {
        ReferenceEntity currentRecord = findByDomainKey(referenceType, updateRecord.getDomainKey());

        if (currentRecord == null) {
            // Unmatched pending record: activate it.
            updateRecord.setPending(false);
        } else {
            // A changed record replaces the active one; an identical one is deleted.
            if (!currentRecord.isUpdateIdentical(updateRecord)) {
                currentRecord.setErased(true);

                // Matching pending record: activate it.
                updateRecord.setPending(false);
            } else {
                // Duplicate pending record: report and delete it.
                LOG.warn("Duplicate update record found for {}", updateRecord.getDomainKey());
                this.dataTx.getHibernateSession().delete(updateRecord);
            }
        }
    }

    private void eraseRecords(ReferenceEntityDao<?> entityDao) {
        // Retrieve all active records that are not in the changeset
        List<? extends ReferenceEntity> recordsToBeErased = entityDao.selectRecordsToBeErased();

        LOG.debug("Number of current records to be marked as erased: {}", recordsToBeErased.size());

        // Mark current records as erased
        for (ReferenceEntity record : recordsToBeErased) {
            record.setErased(true);
        }

        // The erased flags are written before the duplicate delete runs in the database.
        flushAndClearSession();

        LOG.debug("Number of pending records: {}", entityDao.countPendingRecords());

        // Delete duplicates
        LOG.debug("deleteIdenticalRecords");
        entityDao.deleteIdenticalRecords();
    }

    /**
     * Processes a "DELTA" update.
     * <p>
     * Update records are identified in the home table by their domain key. The following cases are handled:
     * <ul>
     * <li>There is no match in the home table - insert the new record.
     * <li>There is a match and the pending record is not erased - mark the existing record as erased and activate the pending
     * record as a new record.
     * <li>There is a match and the pending record is marked as erased - delete the pending record and mark the active record
     * as erased.
     * </ul>
     *
     * @param referenceType reference type
     */
    private void processDeltaUpdate(EReferenceType referenceType) {
        LOG.info("Processing delta records for {}", referenceType);

        // Saves go through the evicting saver to keep the session small; the final flush below is
        // required for the remaining changes.
        EvictingSaver evictingSaver = new EvictingSaver(this.dataTx);

        int count = 0;
        while (true) {
            List<? extends ReferenceEntity> updateRecords = selectPendingRecordsBatch(referenceType);

            if (updateRecords.isEmpty()) {
                break;
            }

            for (ReferenceEntity updateRecord : updateRecords) {
                // Counts every pending record handled, including deleted ones.
                count++;

                ReferenceEntity currentRecord = findByDomainKey(referenceType, updateRecord.getDomainKey());

                if (currentRecord == null) {
                    LOG.debug("insert record");

                    updateRecord.setPending(false);
                    evictingSaver.saveOrUpdate(updateRecord);
                } else {
                    if (!updateRecord.isErased()) {
                        LOG.debug("change record");

                        // erase existing record
                        currentRecord.setErased(true);

                        // activate pending record
                        updateRecord.setPending(false);

                        // persist changes
                        evictingSaver.saveOrUpdate(currentRecord);
                        evictingSaver.saveOrUpdate(updateRecord);
                    } else {
                        LOG.debug("delete record");

                        // An erased pending record is a removal marker: it is deleted itself and
                        // the active record is erased.
                        currentRecord.setErased(true);

                        evictingSaver.delete(updateRecord);
                        evictingSaver.saveOrUpdate(currentRecord);
                    }
                }
            }
        }

        evictingSaver.flush();

        LOG.info("Processing {} delta for {} completed", count, referenceType);
    }

    /**
     * Processes an "INITIAL" update.
     * <p>
     * All records are complete: activate them.
     *
     * @param referenceType reference type
     */
    private void processInitialUpdate(EReferenceType referenceType) {
        ReferenceEntityDao<?> entityDao = this.daoMap.fromERefType(referenceType);

        LOG.info("Processing initial update for {}", referenceType);

        // !!! Warning: Assuming that records are COMPLETE !!!

        // There should be no active records at this point.
        // Activate all pending records.
        entityDao.clearPendingRecords();
    }

    @SuppressWarnings("unchecked")
    private <T extends ReferenceEntity> ReferenceEntityDao<T> getDao(EReferenceType referenceType) {
        // Unchecked: the caller picks T, and a mismatch with the stored type only fails where an
        // entity is used.
        return UnsafeCast.cast(this.daoMap.fromERefType(referenceType));
    }

    @Override
    public void prepareBeforeDeltaUpdate(DateTime baseline) throws ReferenceException {
        for (EReferenceType type : EReferenceType.values()) {
            RefDataUpdateStatus status = this.updateStatusDao.readUpdateStatus(type);
            // Any pending data for any type aborts the preparation; types earlier in the loop may
            // already have a new baseline.
            if (status.getPendingStatus() != EPendingStatus.NONE) {
                throw new ReferenceException("Failed to prepare before delta update: pending records available for " + type);
            }
            // The baseline is only set when strictly after the processed time; an equal or earlier
            // baseline leaves the stored one unchanged.
            if (baseline.isAfter(status.getProcessedTime())) {
                status.setBaselineTime(baseline);
            }
        }
    }
}
