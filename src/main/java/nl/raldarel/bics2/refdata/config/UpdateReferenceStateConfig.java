package nl.raldarel.bics2.refdata.config;

import nl.raldarel.bics2.common.access.config.type.GroupConfig;
import nl.raldarel.bics2.common.access.config.type.ILocalConfig;
import nl.raldarel.bics2.common.config.annotation.ScomDoc;

/**
 * Local config reference state data.
 */
@GroupConfig("rds_state")
public final class UpdateReferenceStateConfig implements ILocalConfig {
    /** Full update configuration. */
    @ScomDoc("De optie om eenmalig een volledige update uit te voeren van de referentie data.")
    private boolean fullUpdate = false;

    /**
     * Gets the value of the fullUpdate property.
     * @return the value of the fullUpdate property.
     */
    public boolean isFullUpdate() {
        // Defaults to false. It sits in group "rds_state", separate from the "rds_update"
        // settings.
        return fullUpdate;
    }

    /**
     * Sets the value of the fullUpdate property.
     * @param fullUpdate the new value of the fullUpdate property
     */
    public void setFullUpdate(boolean fullUpdate) {
        // Nothing in this class resets the flag after an update.
        this.fullUpdate = fullUpdate;
    }
}
