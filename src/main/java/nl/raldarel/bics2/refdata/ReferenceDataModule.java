/*
 * Guice module that wires the reference-data component. It binds the updater and update-service
 * interfaces to their task classes, and it supplies each query, update, personal-data, criteria,
 * CSV and import interface as an accessor built by IComponentResources.createAccessor from a
 * facade constructor and an interface type. Several service providers only call the matching
 * facade provider, so a service interface and its facade interface are backed by the same facade
 * class. The supplier providers return bare constructor references, and the RDS event definition
 * is the only provider marked singleton.
 */
package nl.raldarel.bics2.refdata;

import com.google.inject.AbstractModule;
import com.google.inject.Provides;

import javax.inject.Singleton;

import nl.raldarel.bics2.common.access.ITransactionalSupplier;
import nl.raldarel.bics2.common.access.reference.ICsvExportService;
import nl.raldarel.bics2.common.access.reference.IPersonalDataHandlerSupplier;
import nl.raldarel.bics2.common.access.reference.IPersonalDataService;
import nl.raldarel.bics2.common.access.reference.IPersonalImportService;
import nl.raldarel.bics2.common.access.reference.IPersonalQueryService;
import nl.raldarel.bics2.common.access.reference.IRdsEventListener;
import nl.raldarel.bics2.common.access.reference.IReferenceCriteriaService;
import nl.raldarel.bics2.common.access.reference.IReferenceQueryService;
import nl.raldarel.bics2.common.access.reference.IReferenceUpdateService;
import nl.raldarel.bics2.common.access.reference.IReferencedataUpdaterService;
import nl.raldarel.bics2.common.component.IComponentResources;
import nl.raldarel.bics2.common.component.management.EventDefinition;
import nl.raldarel.bics2.refdata.persistence.access.INlrdmsReferenceFacade;
import nl.raldarel.bics2.refdata.persistence.access.IPersonalDataFacade;
import nl.raldarel.bics2.refdata.persistence.access.IPersonalQueryFacade;
import nl.raldarel.bics2.refdata.persistence.access.IReferenceQueryFacade;
import nl.raldarel.bics2.refdata.persistence.access.IReferenceUpdateFacade;
import nl.raldarel.bics2.refdata.persistence.access.IReportingPointController;
import nl.raldarel.bics2.refdata.persistence.facade.CsvExportFacade;
import nl.raldarel.bics2.refdata.persistence.facade.NlrdmsReferenceFacade;
import nl.raldarel.bics2.refdata.persistence.facade.PersonalDataFacade;
import nl.raldarel.bics2.refdata.persistence.facade.PersonalImportFacade;
import nl.raldarel.bics2.refdata.persistence.facade.PersonalQueryFacade;
import nl.raldarel.bics2.refdata.persistence.facade.ReferenceCriteriaFacade;
import nl.raldarel.bics2.refdata.persistence.facade.ReferenceQueryFacade;
import nl.raldarel.bics2.refdata.persistence.facade.ReferenceUpdateFacade;
import nl.raldarel.bics2.refdata.persistence.facade.ReportingPointController;
import nl.raldarel.bics2.refdata.persistence.handler.PersonalDataHandler;
import nl.raldarel.bics2.refdata.task.RdsUpdateTask;
import nl.raldarel.bics2.refdata.task.ReferenceUpdateService;

public final class ReferenceDataModule extends AbstractModule {

    @Override
    public void configure() {
        // These are linked bindings with no scope, so Guice builds a new RdsUpdateTask or
        // ReferenceUpdateService for each injection unless those classes declare their own scope.
        bind(IReferencedataUpdaterService.class).to(RdsUpdateTask.class);
        bind(IReferenceUpdateService.class).to(ReferenceUpdateService.class);
    }

    /**
     * None of the accessor providers are scoped, so Guice calls the method again for every
     * injection point.
     */
    @Provides
    public IReferenceQueryFacade getReferenceQueryFacade(IComponentResources resources) {
        return resources.createAccessor(ReferenceQueryFacade::new, IReferenceQueryFacade.class);
    }

    @Provides
    public IReferenceQueryService getReferenceQueryService(IComponentResources resources) {
        // Delegating means the accessor is created with IReferenceQueryFacade as its interface
        // type, and it is returned as the narrower service type because the facade interface is
        // assignable to IReferenceQueryService.
        return getReferenceQueryFacade(resources);
    }

    @Provides
    public IPersonalQueryFacade getPersonalQueryFacade(IComponentResources resources) {
        return resources.createAccessor(PersonalQueryFacade::new, IPersonalQueryFacade.class);
    }

    @Provides
    public IPersonalQueryService getPersonalQueryService(IComponentResources resources) {
        return getPersonalQueryFacade(resources);
    }

    @Provides
    public IReferenceUpdateFacade getReferenceUpdateFacade(IComponentResources resources) {
        return resources.createAccessor(ReferenceUpdateFacade::new, IReferenceUpdateFacade.class);
    }

    @Provides
    public INlrdmsReferenceFacade getNlrdmsRefStorage(IComponentResources resources) {
        return resources.createAccessor(NlrdmsReferenceFacade::new, INlrdmsReferenceFacade.class);
    }

    @Provides
    public IReferenceCriteriaService getReferenceCriteriaService(IComponentResources resources) {
        // The criteria facade is created directly for its service interface, with no separate
        // facade-typed provider.
        return resources.createAccessor(ReferenceCriteriaFacade::new, IReferenceCriteriaService.class);
    }

    @Provides
    public IPersonalDataFacade getPersonalDataFacade(IComponentResources resources) {
        return resources.createAccessor(PersonalDataFacade::new, IPersonalDataFacade.class);
    }

    @Provides
    public IPersonalDataService getPersonalDataService(IComponentResources resources) {
        return getPersonalDataFacade(resources);
    }

    @Provides
    public ICsvExportService getCsvExportService(IComponentResources resources) {
        return resources.createAccessor(CsvExportFacade::new, ICsvExportService.class);
    }

    @Provides
    public IPersonalImportService getPersonalImportService(IComponentResources resources) {
        return resources.createAccessor(PersonalImportFacade::new, IPersonalImportService.class);
    }

    @Provides
    public IPersonalDataHandlerSupplier getPersonalDataHandlerSupplier() {
        // Handlers are constructed by whoever invokes the supplier, outside createAccessor.
        return PersonalDataHandler::new;
    }

    @Provides
    public ITransactionalSupplier<IPersonalQueryService> getPersonalQueryServiceSupplier() {
        // Callers get the bare constructor, so facades built through these suppliers skip the
        // accessor wrapping used by getPersonalQueryFacade and getReferenceQueryFacade.
        return PersonalQueryFacade::new;
    }

    @Provides
    public ITransactionalSupplier<IReferenceQueryService> getReferenceQueryServiceSupplier() {
        return ReferenceQueryFacade::new;
    }

    @Provides
    public IReportingPointController getReportingPointController(IReferenceQueryService resource) {
        // Guice resolves the parameter through getReferenceQueryService, so every controller
        // provided here wraps a new accessor call.
        return new ReportingPointController(resource);
    }

    @Provides
    @Singleton
    public EventDefinition<IRdsEventListener> getRdsEvent(EventDefinition.IDispatcher dispatcher) {
        return EventDefinition.createEvent(IRdsEventListener.class, dispatcher);
    }
}
