package nl.raldarel.bics2.refdata.config;

import nl.raldarel.bics2.common.Bics2Constants;
import nl.raldarel.bics2.common.access.config.type.GroupConfig;
import nl.raldarel.bics2.common.access.config.type.ILocalConfig;
import nl.raldarel.bics2.common.config.annotation.ScomDoc;

import org.joda.time.Duration;

/**
 * Local configuration for reference data.
 */
@GroupConfig("rds_update")
public final class LocalReferenceConfig implements ILocalConfig {
    /** The check interval. */
    @ScomDoc("Het tijdsinterval in seconden tussen het controleren van referentie data updates.")
    private Duration checkInterval = GlobalReferenceConfig.MINIMAL_CHECK_INTERVAL_DEFAULT;

    /** The directory where the initial reference data is located in (relative to installation directory). */
    @ScomDoc("Het pad naar de map waar de initiële referentie data set te vinden is (relatief t.o.v. huidige installatiepad).")
    private String initialImportDirectory = Bics2Constants.RDS_DOWNLOAD_IMPORT_PATH;

    /**
     * Gets the value of the checkInterval property.
     * @return the value of the checkInterval property.
     */
    public Duration getCheckInterval() {
        // Defaults to the global four-hour minimum. This class does not clamp it to
        // GlobalReferenceConfig.minimalCheckInterval.
        return checkInterval;
    }

    /**
     * Sets the value of the checkInterval property.
     * @param checkInterval the new value of the checkInterval property
     */
    public void setCheckInterval(Duration checkInterval) {
        this.checkInterval = checkInterval;
    }

    /**
     * Gets the value of the initialImportDirectory property.
     * @return the value of the initialImportDirectory property.
     */
    public String getInitialImportDirectory() {
        // Relative to the installation directory. ReferenceDataService wraps it in a File, so it
        // resolves against the working directory.
        return initialImportDirectory;
    }

    /**
     * Sets the value of the initialImportDirectory property.
     * @param initialImportDirectory the new value of the initialImportDirectory property
     */
    public void setInitialImportDirectory(String initialImportDirectory) {
        // Not validated; an empty or null path reaches new File unchanged.
        this.initialImportDirectory = initialImportDirectory;
    }
}
