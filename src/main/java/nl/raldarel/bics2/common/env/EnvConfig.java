package nl.raldarel.bics2.common.env;

/**
 * Settings of the environment the program runs in, from system properties.
 */
public final class EnvConfig {

    /** System property that switches the NLRDMS web service on. */
    public static final String USE_NLRDMS = "bics2.nlrdms";

    private EnvConfig() {
    }

    /**
     * @return true when reference data is updated from NLRDMS, false to use the bundled data only
     */
    public static boolean useNlrdms() {
        return Boolean.getBoolean(USE_NLRDMS);
    }
}
