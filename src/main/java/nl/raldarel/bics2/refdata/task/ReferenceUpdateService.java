/*
 * Reports and controls reference-data updates. getCurrentState reads the state from an
 * UpdateEngineContext, which must be supplied through setUpdateContext before it is called.
 * requestFullUpdate records the request as a flag in the locally stored
 * UpdateReferenceStateConfig. getLastUpdateTime reads the last successful update time from the
 * persistence facade.
 */
package nl.raldarel.bics2.refdata.task;

import javax.inject.Inject;
import javax.inject.Singleton;

import nl.raldarel.bics2.common.access.config.IConfigDataService;
import nl.raldarel.bics2.common.access.reference.ERdsUpdateState;
import nl.raldarel.bics2.common.access.reference.IReferenceUpdateService;
import nl.raldarel.bics2.refdata.config.UpdateReferenceStateConfig;
import nl.raldarel.bics2.refdata.persistence.access.IReferenceUpdateFacade;
import nl.technolution.core.Log;

import org.joda.time.DateTime;
import org.slf4j.Logger;

@Singleton
public final class ReferenceUpdateService implements IReferenceUpdateService {

    private static final Logger LOG = Log.getLogger();
    
    private final IConfigDataService configService;
    
    private final IReferenceUpdateFacade refUpdateFacade;
    
    /**
     * Stays null until setUpdateContext is called, so getCurrentState throws a
     * NullPointerException if it runs before then.
     */
    private UpdateEngineContext updateContext;
    
    @Inject
    public ReferenceUpdateService(IConfigDataService configService,IReferenceUpdateFacade refUpdateFacade ) {
        this.configService=configService;
        this.refUpdateFacade=refUpdateFacade;
    }

    public void setUpdateContext(UpdateEngineContext updateContext) {
        this.updateContext = updateContext;
    }
    
    @Override
    public ERdsUpdateState getCurrentState() {
        return updateContext.getExternalState();
    }

    @Override
    public void requestFullUpdate() {
        LOG.info("Full update requested");
        UpdateReferenceStateConfig localConfig = configService.getLocalConfig(UpdateReferenceStateConfig.class);
        // The config is only saved when the flag is not already set, so repeated requests leave
        // the stored config untouched.
        if(!localConfig.isFullUpdate()) {
            localConfig.setFullUpdate(true);
            configService.saveLocalConfig(localConfig);
        }
    }

    @Override
    public DateTime getLastUpdateTime() {
        return refUpdateFacade.readLastSuccessfulUpdateTime();
    }
  
}
