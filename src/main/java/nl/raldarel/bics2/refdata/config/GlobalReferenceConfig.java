package nl.raldarel.bics2.refdata.config;

import nl.raldarel.bics2.common.access.config.type.GroupConfig;
import nl.raldarel.bics2.common.access.config.type.IGlobalConfig;
import nl.raldarel.bics2.common.access.config.type.Password;
import nl.raldarel.bics2.common.config.annotation.ScomDoc;

import org.joda.time.Duration;

/**
 * Global configuration for reference data.
 */
@GroupConfig("rds_update")
public final class GlobalReferenceConfig implements IGlobalConfig {
    /** The minimal interval between the checking NLRDMS. */
    public static final Duration MINIMAL_CHECK_INTERVAL_DEFAULT = Duration.standardHours(4);

    /** The retry interval when an error occurs by downloading reference data. */
    public static final Duration RETRY_INTERVAL = Duration.standardMinutes(1);

    /** The reference data URL. */
    @ScomDoc("De URL van de NLDRMS web service voor het ophalen van referentie data.")
    private String referenceDataUrl = "";

    /** The username used for authentication. */
    @ScomDoc("De gebruikersnaam voor het authenticeren van de NLDRMS web service.")
    private String username = "";

    /** The password used for authentication. */
    @ScomDoc("Het wachtwoord voor het authenticeren van de NLDRMS web service. " +
            "Dit wachtwoord is met AES versleuteld en BASE64 encoded.")
    private Password password = Password.empty();

    /** The time to wait for a connection to be established. */
    @ScomDoc("De tijdsduur in seconden voordat er een time-out plaatsvindt als de verbinding niet tot stand kan komen.")
    private Duration connectTimeout = Duration.standardSeconds(30);

    /** The reads timeout, the time the request can spend between two reads. */
    @ScomDoc("De tijdsduur in seconden voordat er een time-out plaatsvindt als een enkele leesactie niet kan worden volbracht.")
    private Duration readTimeout = Duration.standardSeconds(300);

    /** The minimal interval in between update checks. */
    @ScomDoc("De minimale tijdsduur in seconden voordat er update check zal worden uitgevoerd.")
    private Duration minimalCheckInterval = MINIMAL_CHECK_INTERVAL_DEFAULT;

    /** The retry interval when an error occurs by downloading reference data. */
    @ScomDoc("De tijdsduur in seconden voor er een nieuwe poging plaatsvindt, van het downloaden van referentie data, na het optreden van een fout")
    private Duration retryInterval = RETRY_INTERVAL;

    /**
     * Gets the value of the referenceDataUrl property.
     * @return the value of the referenceDataUrl property.
     */
    public String getReferenceDataUrl() {
        // Defaults to an empty string; nothing here checks that a URL was configured.
        return referenceDataUrl;
    }

    /**
     * Sets the value of the referenceDataUrl property.
     * @param referenceDataUrl the new value of the referenceDataUrl property
     */
    public void setReferenceDataUrl(String referenceDataUrl) {
        // No validation; null or empty values are stored as they are.
        this.referenceDataUrl = referenceDataUrl;
    }

    /**
     * Gets the value of the username property.
     * @return the value of the username property.
     */
    public String getUsername() {
        return username;
    }

    /**
     * Sets the value of the username property.
     * @param username the new value of the username property
     */
    public void setUsername(String username) {
        this.username = username;
    }

    /**
     * Gets the value of the password property.
     * @return the value of the password property.
     */
    public String getPassword() {
        // The field is a Password (default Password.empty()); this getter hands out its plain
        // text.
        return password.getPlainText();
    }

    /**
     * Sets the value of the password property.
     * @param password the new value of the password property
     */
    public void setPassword(String password) {
        // The plain text is wrapped immediately, so the field never holds a raw String.
        this.password = Password.fromPlainText(password);
    }

    /**
     * Gets the value of the connectTimeout property.
     * @return the value of the connectTimeout property.
     */
    public Duration getConnectTimeout() {
        // Default is 30 seconds. The limit is on establishing the connection only.
        return connectTimeout;
    }

    /**
     * Sets the value of the connectTimeout property.
     * @param connectTimeout the new value of the connectTimeout property
     */
    public void setConnectTimeout(Duration connectTimeout) {
        this.connectTimeout = connectTimeout;
    }

    /**
     * Gets the value of the readTimeout property.
     * @return the value of the readTimeout property.
     */
    public Duration getReadTimeout() {
        // Default is 300 seconds (5 minutes). It limits the gap between two reads, not the whole
        // request.
        return readTimeout;
    }

    /**
     * Sets the value of the readTimeout property.
     * @param readTimeout the new value of the readTimeout property
     */
    public void setReadTimeout(Duration readTimeout) {
        this.readTimeout = readTimeout;
    }

    /**
     * Gets the value of the minimalCheckInterval property.
     * @return the value of the minimalCheckInterval property.
     */
    public Duration getMinimalCheckInterval() {
        // Default is four hours. The same constant seeds LocalReferenceConfig.checkInterval. No
        // lower bound is enforced here.
        return minimalCheckInterval;
    }

    /**
     * Sets the value of the minimalCheckInterval property.
     * @param minimalCheckInterval the new value of the minimalCheckInterval property
     */
    public void setMinimalCheckInterval(Duration minimalCheckInterval) {
        // Not validated; zero or negative durations are accepted.
        this.minimalCheckInterval = minimalCheckInterval;
    }

    /**
     * Gets the value of the retryInterval property.
     * @return the value of the retryInterval property.
     */
    public Duration getRetryInterval() {
        // Default is one minute, from RETRY_INTERVAL.
        return retryInterval;
    }

    /**
     * Sets the value of the retryInterval property.
     * @param retryInterval the new value of the retryInterval property
     */
    public void setRetryInterval(Duration retryInterval) {
        // Not validated; zero or negative durations are accepted.
        this.retryInterval = retryInterval;
    }
}
