package nl.raldarel.bics2.common;

/**
 * The services that BICS2 components offer.
 */
public enum EBics2Service {
    RDS_REST("rds-rest");

    private final String id;

    EBics2Service(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
