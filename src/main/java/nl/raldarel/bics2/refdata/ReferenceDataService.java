/*
 * Runs the reference-data component through its lifecycle. initialize passes epoch zero to
 * initializeUpdateStatus and builds the RdsUpdateTask from the update facade, config, logger and
 * the event's publisher. It then gives ReferenceUpdateService that task's context, so both share
 * one update state. start publishes the REST API over the injected facades. Depending on
 * EnvConfig.useNlrdms, it either registers the updater as a task or runs the bundled import
 * synchronously. updaterTask is only set in initialize, so start and doInitialUpdate must be
 * called after it.
 */
package nl.raldarel.bics2.refdata;

import com.google.common.base.Preconditions;

import java.io.File;

import javax.inject.Inject;
import javax.inject.Singleton;

import nl.raldarel.bics2.common.EBics2Service;
import nl.raldarel.bics2.common.EBics2Task;
import nl.raldarel.bics2.common.access.applic.ILoggerService;
import nl.raldarel.bics2.common.access.config.IConfigDataService;
import nl.raldarel.bics2.common.access.reference.IPersonalQueryService;
import nl.raldarel.bics2.common.access.reference.IRdsEventListener;
import nl.raldarel.bics2.common.component.EComponentState;
import nl.raldarel.bics2.common.component.IComponentServices;
import nl.raldarel.bics2.common.component.RestResources;
import nl.raldarel.bics2.common.component.management.EventDefinition;
import nl.raldarel.bics2.common.component.management.IComponent;
import nl.raldarel.bics2.common.component.management.StateStore;
import nl.raldarel.bics2.common.env.EnvConfig;
import nl.raldarel.bics2.common.web.ContextProviders;
import nl.raldarel.bics2.common.web.IHttpTrafficLogger;
import nl.raldarel.bics2.common.web.logging.HttpTrafficLogger;
import nl.raldarel.bics2.refdata.config.LocalReferenceConfig;
import nl.raldarel.bics2.refdata.persistence.access.INlrdmsReferenceFacade;
import nl.raldarel.bics2.refdata.persistence.access.IPersonalQueryFacade;
import nl.raldarel.bics2.refdata.persistence.access.IReferenceUpdateFacade;
import nl.raldarel.bics2.refdata.persistence.access.IReportingPointController;
import nl.raldarel.bics2.refdata.restservice.ReferenceRestService;
import nl.raldarel.bics2.refdata.task.EUpdateState;
import nl.raldarel.bics2.refdata.task.InitialUpdater;
import nl.raldarel.bics2.refdata.task.RdsUpdateTask;
import nl.raldarel.bics2.refdata.task.ReferenceUpdateService;
import nl.raldarel.bics2.refdata.task.UpdateEngineContext;
import nl.raldarel.bics2.referencedata.api.ReferencedataApi;

import org.joda.time.DateTime;

@Singleton
public final class ReferenceDataService implements IComponent {
    /** Referentie data update facade storage. */
    @Inject
    private IReferenceUpdateFacade refUpdateFacade;

    /** NLRDMS referentie data storage. */
    @Inject
    private INlrdmsReferenceFacade nlrdmsRefStorage;

    /** De config data service. */
    @Inject
    private IConfigDataService configDataService;

    /** De rds event. */
    @Inject
    private EventDefinition<IRdsEventListener> event;

    /** De updater task. */
    private RdsUpdateTask updaterTask;

    /** De logger service. */
    @Inject
    private ILoggerService loggerService;

    /** De updateService. */
    @Inject
    private ReferenceUpdateService updateService;

    /** De {@link IPersonalQueryFacade}. */
    @Inject
    private IPersonalQueryFacade personalQueryFacade;

    /** De reportingPoint controller. */
    @Inject
    private IReportingPointController reportingPointController;

    /** De state store. */
    private final StateStore stateStore = new StateStore(getName());

    @Override
    public void initialize() {
        // Only these two are checked up front; a missing refUpdateFacade or event instead fails
        // with a NullPointerException on the next lines.
        Preconditions.checkNotNull(configDataService);
        Preconditions.checkNotNull(loggerService);
        // Epoch zero is the value that doInitialUpdate's 0-millis test reads as no successful
        // update yet.
        this.refUpdateFacade.initializeUpdateStatus(new DateTime(0));

        this.updaterTask = new RdsUpdateTask(this.refUpdateFacade, this.configDataService, this.loggerService,
                this.event.publisher());
        // Shares the task's UpdateEngineContext, so state set by the task or by doInitialUpdate is
        // seen by ReferenceUpdateService.
        this.updateService.setUpdateContext(this.updaterTask.getContext());
    }

    @Override
    public void start(IComponentServices services) {
        // ReferenceRestService receives providers looked up from this same object by interface
        // key, so each facade must be added under exactly the key used below.
        final ContextProviders providers = new ContextProviders();
        providers.add(INlrdmsReferenceFacade.class, this.nlrdmsRefStorage);
        providers.add(IPersonalQueryService.class, this.personalQueryFacade);
        providers.add(IReportingPointController.class, this.reportingPointController);
        final RestResources resources = new RestResources.Builder().withContextProviders(providers)
                .addRestServices(new ReferencedataApi(new ReferenceRestService(providers.getProvider(INlrdmsReferenceFacade.class),
                        providers.getProvider(IPersonalQueryService.class), providers.getProvider(IReportingPointController.class))))
                .build();
        // Inbound HTTP traffic for the RDS REST id is logged through the component's comm logger.
        services.createRestService(EBics2Service.RDS_REST.getId(),
                new HttpTrafficLogger(EBics2Service.RDS_REST.getId(),
                this.loggerService.getCommLogger(getClass()), IHttpTrafficLogger.ELogDirection.IN), resources);

        // With NLRDMS enabled, updating is left to the registered task; otherwise no task is
        // created and start runs the local import itself.
        if (EnvConfig.useNlrdms()) {
            services.createTask(EBics2Task.RDS_UPDATER.getId(), this.updaterTask);
        } else {
            doInitialUpdate();
        }
    }

    /**
     * Both state methods only delegate to stateStore, which is created with getName() during
     * construction.
     */
    @Override
    public EComponentState getState() {
        return stateStore.getState();
    }

    @Override
    public void setState(EComponentState state) {
        stateStore.setState(state);
    }

    /**
     * Do initial update.
     */
    public void doInitialUpdate() {
        // Reads the context that initialize took from updaterTask, so a call before initialize
        // throws a NullPointerException.
        final UpdateEngineContext context = this.updaterTask.getContext();
        // In any other state, an update cycle has already moved the context on, so the call does
        // nothing.
        if (context.getCurrentState() == EUpdateState.INITIAL_UPDATE) {
            // As in RdsUpdateTask.initialUpdate, the bundled import runs only while no successful
            // update is recorded (epoch millis 0); a later start keeps the stored data.
            if (this.refUpdateFacade.readLastSuccessfulUpdateTime().getMillis() == 0) {
                // A relative directory string from local config is resolved by File against the
                // process working directory.
                final LocalReferenceConfig config = this.configDataService.getLocalConfig(LocalReferenceConfig.class);
                final InitialUpdater updater = new InitialUpdater(this.refUpdateFacade, new File(config.getInitialImportDirectory()));
                updater.applyInitialUpdate();
                // Runs after applyInitialUpdate on the same facade, so it covers whatever the
                // updater wrote.
                this.refUpdateFacade.processChangeset();
            }
            // Set even when the import was skipped, so a repeated call or an existing data store
            // still leaves INITIAL_UPDATE.
            context.setState(EUpdateState.WAITING_FOR_NEXT_CHECK);
            // Goes to standard output, not through loggerService.
            System.out.println("*** Reference data up to date");
        }
    }
}
