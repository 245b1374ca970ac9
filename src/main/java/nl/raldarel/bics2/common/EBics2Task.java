package nl.raldarel.bics2.common;

/**
 * The background tasks of BICS2 components.
 */
public enum EBics2Task {
    RDS_UPDATER("rds-updater");

    private final String id;

    EBics2Task(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
