/*
 * Runs the reference data update engine as a periodic task, where each execute call performs one
 * step of a state machine kept in UpdateEngineContext. The engine starts at INITIAL_UPDATE, which
 * may import bundled files. CHECK_COMM then picks a full or a delta download based on a flag in
 * local config, and after PROCESS_CHANGE_SET the engine alternates between waiting and checking
 * for mutated tables. setState schedules wakeUpTime for the two waiting states and clears it for
 * all others. The full-update flag, lastCheckTime and fullChangeSet carry decisions from one step
 * to the next.
 */
package nl.raldarel.bics2.refdata.task;

import com.google.common.annotations.VisibleForTesting;
import com.google.common.base.Preconditions;

import java.io.File;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import nl.raldarel.bics2.common.access.applic.ILogService;
import nl.raldarel.bics2.common.access.applic.ILoggerService;
import nl.raldarel.bics2.common.access.config.IConfigDataService;
import nl.raldarel.bics2.common.access.reference.IRdsEventListener;
import nl.raldarel.bics2.common.access.reference.IReferencedataUpdaterService;
import nl.raldarel.bics2.common.component.TaskBase;
import nl.raldarel.bics2.common.component.config.TaskConfig;
import nl.raldarel.bics2.common.entity.refdata.EReferenceType;
import nl.raldarel.bics2.refdata.config.GlobalReferenceConfig;
import nl.raldarel.bics2.refdata.config.LocalReferenceConfig;
import nl.raldarel.bics2.refdata.config.UpdateReferenceStateConfig;
import nl.raldarel.bics2.refdata.entity.RefDataUpdateStatus;
import nl.raldarel.bics2.refdata.importer.RefDataUpdater;
import nl.raldarel.bics2.refdata.importer.ReferenceDownloadException;
import nl.raldarel.bics2.refdata.persistence.access.IReferenceUpdateFacade;
import nl.raldarel.bics2.refdata.persistence.access.ReferenceException;

import org.joda.time.DateTime;
import org.joda.time.Duration;

/**
 * RdsUpdateTask is responsible for communication with the reference data service. It handles
 * all cases of execution and the state changes of the update engine.
 * 
 */
@Singleton
public final class RdsUpdateTask extends TaskBase implements IReferencedataUpdaterService {

    private final IConfigDataService configDataService;
    private final IReferenceUpdateFacade updateFacade;
    private final IRdsEventListener eventListener;

    /**
     * Starting in INITIAL_UPDATE means the first execute always runs initialUpdate.
     */
    private final UpdateEngineContext context = new UpdateEngineContext(EUpdateState.INITIAL_UPDATE);
    private final ILogService updateLog;
    // Time to wake up from sleep
    private DateTime wakeUpTime;
    /**
     * Last time full check was performed
     */
    private DateTime lastCheckTime;
    /**
     * Whether the last download was a full one, so the change set it prepared is a full update.
     */
    private boolean fullChangeSet;

    /**
     * Constructs RdsUpdateTask object.
     * 
     * @param refUpdateFacade
     *            The facade for reference updates management
     * @param configDataService
     *            access to the global config
     * @param loggerService
     *            the application logger service
     * @param eventListener
     *            the interface for handling reference data update events
     */
    @Inject
    public RdsUpdateTask(
        IReferenceUpdateFacade refUpdateFacade,
        IConfigDataService configDataService,
        ILoggerService loggerService,
        IRdsEventListener eventListener) {
        this.configDataService = Preconditions.checkNotNull(configDataService);
        this.updateFacade = Preconditions.checkNotNull(refUpdateFacade);
        this.eventListener = Preconditions.checkNotNull(eventListener);
        this.updateLog = Preconditions.checkNotNull(loggerService).getUpdateLogger(this.getClass());
    }

    @Override
    public TaskConfig getTaskConfig() {
        GlobalReferenceConfig config = configDataService.getGlobalConfig(GlobalReferenceConfig.class);
        return new TaskConfig(Duration.standardSeconds(1), config.getRetryInterval(), true);
    }

    /**
     * Each call builds a fresh client from the current global config, so endpoint changes take
     * effect on the next download or check.
     */
    private RefDataUpdater createUpdater() {
        GlobalReferenceConfig globalConfig = configDataService.getGlobalConfig(GlobalReferenceConfig.class);
        updateLog.info("Creating NLRDMS client with endpoint {}", globalConfig.getReferenceDataUrl());
        return new RefDataUpdater(globalConfig, updateLog);
    }

    public UpdateEngineContext getContext() {
        return this.context;
    }

    /**
     * Every transition goes through here. Only the two waiting states get a wake-up time, and any
     * other state resets it to null, so isTimeToWakeUp is only meaningful in those two states.
     */
    private void setState(EUpdateState newState) {
        context.setState(newState);
        if (newState == EUpdateState.WAITING_FOR_NEXT_CHECK) {
            setWakeUpTimeForNextCheck();
        } else if (newState == EUpdateState.WAITING_FOR_UPDATE) {
            setWakeUpTimeForNextUpdate();
        } else {
            this.wakeUpTime = null;
        }
        updateLog.info("State changed to " + newState);
    }

    @Override
    public boolean execute() {
        // The result reports whether this step changed state. That includes steps that set a state
        // and then threw, as isUpdateAvailable does.
        final EUpdateState stateBefore = this.context.getCurrentState();
        try {
            runOnce();
        } catch (ReferenceDownloadException | ReferenceException e) {
            // Only these checked exceptions are swallowed; unchecked ones leave execute.
            updateLog.warn("Update failed: " + e.getMessage());
        }
        return stateBefore != context.getCurrentState();
    }

    private void runOnce()
        throws ReferenceException, ReferenceDownloadException {
        switch (context.getCurrentState()) {
            case INITIAL_UPDATE:
                initialUpdate();
                break;

            case WAITING_FOR_NEXT_CHECK:
                handleWaitingForNextCheck();
                break;

            case CHECK_FOR_UPDATE:
                checkForUpdate();
                break;

            case WAITING_FOR_UPDATE:
                handleWaitingForUpdate();
                break;

            case CHECK_COMM:
                checkComm();
                break;

            case GET_AND_PREPROCESS_CHANGES:
                getAndPreprocessUpdate(false);
                break;

            case GET_AND_PREPROCESS_FULL:
                getAndPreprocessUpdate(true);
                break;

            case PROCESS_CHANGE_SET:
                processChangeSet();
                break;

            default:
                throw new AssertionError("Unexpected state: " + context.getCurrentState());
        }
    }

    private void handleWaitingForNextCheck() {
        // A pending full-update request skips the rest of the wait, whatever the wake-up time.
        if (fullUpdateRequested()) {
            setState(EUpdateState.CHECK_COMM);
        } else if (isTimeToWakeUp()) {
            setState(EUpdateState.CHECK_FOR_UPDATE);
        }
    }

    private boolean isTimeToWakeUp() {
        // Reaching wakeUpTime exactly counts as time to wake up.
        return ! DateTime.now().isBefore(wakeUpTime);
    }

    private boolean fullUpdateRequested() {
        UpdateReferenceStateConfig localConfig = configDataService.getLocalConfig(UpdateReferenceStateConfig.class);

        return localConfig.isFullUpdate();
    }

    private void requestFullUpdate() {
        UpdateReferenceStateConfig localConfig = configDataService.getLocalConfig(UpdateReferenceStateConfig.class);
        // The flag is saved through the config service, so fullUpdateRequested sees it in later
        // steps until processChangeSet clears it.
        localConfig.setFullUpdate(true);
        configDataService.saveLocalConfig(localConfig);
    }

    private void initialUpdate() {
    	boolean successfulUpdate = false;
        // The import only runs when the last successful update time is the epoch (0 millis).
        // Otherwise successfulUpdate stays false and the engine goes straight to CHECK_COMM.
        if (updateFacade.readLastSuccessfulUpdateTime().getMillis() == 0) {
            LocalReferenceConfig config = configDataService.getLocalConfig(LocalReferenceConfig.class);
            InitialUpdater update = new InitialUpdater(updateFacade, new File(config.getInitialImportDirectory()));
            successfulUpdate = update.applyInitialUpdate();
            // A full update is requested after any import attempt. On success, processChangeSet
            // runs with fullChangeSet false and keeps the flag. The engine then goes to
            // CHECK_FOR_UPDATE and on to WAITING_FOR_NEXT_CHECK, where the flag leads to
            // CHECK_COMM and a full download. On failure, CHECK_COMM sees the flag at once.
            requestFullUpdate();
        }
        if (successfulUpdate) {
            setState(EUpdateState.PROCESS_CHANGE_SET);
        } else {
            setState(EUpdateState.CHECK_COMM);
        }
    }

    private void checkForUpdate()
        throws ReferenceDownloadException, ReferenceException {
        if (!isUpdateAvailable()) {
            eventListener.notifyReferenceDataUpToDate();
            setState(EUpdateState.WAITING_FOR_NEXT_CHECK);
        } else {
            // The facade is prepared with the current time before the delta download chain starts
            // at CHECK_COMM.
            updateFacade.prepareBeforeDeltaUpdate(DateTime.now());
            setState(EUpdateState.CHECK_COMM);
        }
    }

    private boolean isUpdateAvailable() throws ReferenceDownloadException {
        List<EReferenceType> updatedTypes;
        try {
            updatedTypes = checkForUpdates();
            lastCheckTime = DateTime.now();
        } catch (ReferenceDownloadException e) {
            // On a failed check the engine falls back to the normal check schedule before the
            // exception is rethrown. lastCheckTime is only updated after a successful check.
            setState(EUpdateState.WAITING_FOR_NEXT_CHECK);
            throw e;
        }
        return !updatedTypes.isEmpty();
    }

    private void handleWaitingForUpdate() {
        if (isTimeToWakeUp()) {
            setState(EUpdateState.CHECK_COMM);
        }
    }

    private void checkComm() {
        final boolean fullUpdate = fullUpdateRequested();
        if (fullUpdate) {
            setState(EUpdateState.GET_AND_PREPROCESS_FULL);
        } else {
            setState(EUpdateState.GET_AND_PREPROCESS_CHANGES);
        }
    }
    
    private void getAndPreprocessUpdate(boolean fullUpdate)
        throws ReferenceDownloadException {
        // Set default state and "download failed". Set this as default to make sure download failed event will be
        // fired on all errors (also unchecked).
        boolean downloadFailed = true;
        EUpdateState nextState = EUpdateState.WAITING_FOR_UPDATE;
        // This is recorded before the download, so processChangeSet knows which kind of change set
        // is pending. A later retry overwrites it.
        fullChangeSet = fullUpdate;
        try {
            AbstractUpdater updater = createUpdater(fullUpdate);
            // A stop request makes the result false. The engine then stays on WAITING_FOR_UPDATE
            // without the download-failed event, because downloadFailed is cleared below.
            boolean completed = updater.retrieveUpdateRecords(getStopRequested());
            
            // If completed, fired state will be PROCESS_CHANGE_SET, otherwise remains WAITING_FOR_UPDATE
            if (completed) {
                nextState = EUpdateState.PROCESS_CHANGE_SET;
            }
            downloadFailed = false;
        } finally {
            //set state (either PROCESS_CHANGE_SET or WAITING_FOR_UPDATE) and fire event if needed
            setState(nextState);
            // When retrieveUpdateRecords throws, the event fires here and the exception then
            // propagates to execute, which logs it.
            if (downloadFailed) {
                eventListener.notifyDownloadFailed();
            }
        }
    }

    private AbstractUpdater createUpdater(boolean fullUpdate) {
        if (fullUpdate) {
            // The no-argument overload supplies a new client for each download.
            return new FullUpdater(createUpdater(), updateFacade);
        }
        return new DeltaUpdater(createUpdater(), updateFacade);
    }

    private void setWakeUpTimeForNextCheck() {
        final GlobalReferenceConfig globalConfig = configDataService.getGlobalConfig(GlobalReferenceConfig.class);
        final LocalReferenceConfig localConfig = configDataService.getLocalConfig(LocalReferenceConfig.class);

        final DateTime now = DateTime.now();
        DateTime nextCheckTime = now.plus(localConfig.getCheckInterval());
        // The wake-up time is now plus the larger of the local check interval and the global
        // minimal interval. For example, a local interval of 5 minutes and a minimal interval of
        // 15 minutes give now plus 15 minutes.
        this.wakeUpTime = max(now.plus(globalConfig.getMinimalCheckInterval()), nextCheckTime);
        updateLog.info("Scheduled next check at " + wakeUpTime);
    }

    private static DateTime max(DateTime dt1, DateTime dt2) {
        return dt1.isAfter(dt2) ? dt1 : dt2;
    }
    
    private void setWakeUpTimeForNextUpdate() {
        final GlobalReferenceConfig config = configDataService.getGlobalConfig(GlobalReferenceConfig.class);
        // Retries after a failed download wait the global retry interval, measured from the moment
        // the state is set.
        wakeUpTime = DateTime.now().plus(config.getRetryInterval());
    }

    private void processChangeSet() throws ReferenceException {
        // If processChangeset throws, no state is set, so the engine stays in PROCESS_CHANGE_SET
        // and tries again on the next execute.
        updateFacade.processChangeset();
        UpdateReferenceStateConfig localConfig =
            configDataService.getLocalConfig(UpdateReferenceStateConfig.class);
        // After a full update the flag is cleared and saved first, so it is not repeated. Deltas
        // made since then are then fetched through CHECK_COMM. After an initial import the flag
        // stays set, so the requested full update follows.
        if (fullChangeSet && localConfig.isFullUpdate()) {
            localConfig.setFullUpdate(false);
            configDataService.saveLocalConfig(localConfig);
            updateFacade.prepareBeforeDeltaUpdate(DateTime.now());
            setState(EUpdateState.CHECK_COMM);
            lastCheckTime = DateTime.now();
        } else {
            // A null lastCheckTime means no successful check has run yet, for example right after
            // an initial import, so a check follows at once instead of a wait.
            if (lastCheckTime == null) {
                setState(EUpdateState.CHECK_FOR_UPDATE);
            } else {
                eventListener.notifyReferenceDataUpToDate();
                setState(EUpdateState.WAITING_FOR_NEXT_CHECK);
            }
        }
    }

    /**
     * The check window starts at the earliest preprocessed time over all types. For example, types
     * preprocessed at 10:00 and 09:30 give 09:30, so no type's changes are missed.
     */
    private List<EReferenceType> checkForUpdates() throws ReferenceDownloadException {
        DateTime from = null;
        for (EReferenceType type : EReferenceType.values()) {
            RefDataUpdateStatus updateStatus = updateFacade.readUpdateStatus(type);
            if (from == null || from.isAfter(updateStatus.getPreprocessedTime())) {
                from = updateStatus.getPreprocessedTime();
            }
        }
        
        final RefDataUpdater updater = createUpdater();
        // Callers only test whether this list is empty, not which tables changed.
        return updater.getMutatedTables(from, DateTime.now());
    }

    @VisibleForTesting
    public EUpdateState getState() {
        return this.context.getCurrentState();
    }

    /**
     * This runs checkForUpdate whatever the current state is, so it moves the engine outside the
     * execute cycle. Checked exceptions are wrapped as unchecked ones.
     */
    @Override
    public void updateReferenceData() {
        try {
            checkForUpdate();
        } catch (ReferenceDownloadException | ReferenceException e){
            throw new RuntimeException(e);
        }
    }

    @Override
    public boolean isReferencedataUpdateAvailable() {
        // A download failure is reported as false. By then isUpdateAvailable has already moved the
        // engine to WAITING_FOR_NEXT_CHECK.
        try {
            return isUpdateAvailable();
        } catch (ReferenceDownloadException e) {
            return false;
        }
    }
}
