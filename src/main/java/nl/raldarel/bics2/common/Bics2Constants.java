package nl.raldarel.bics2.common;

/**
 * Constants shared by the BICS2 components.
 */
public final class Bics2Constants {

    /** The folder of the bundled reference data, relative to the installation directory. */
    public static final String RDS_DOWNLOAD_IMPORT_PATH = "data/rds/initial";

    private Bics2Constants() {
    }
}
