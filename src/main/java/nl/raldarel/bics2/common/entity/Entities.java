package nl.raldarel.bics2.common.entity;

/**
 * Helpers on entities.
 */
public final class Entities {

    private Entities() {
    }

    /**
     * @return true when both are the same stored record: the same instance or the same primary key
     */
    public static boolean identical(BaseEntity a, BaseEntity b) {
        return a == b || (a != null && b != null && a.getPrimaryKey() != null && a.getPrimaryKey().equals(b.getPrimaryKey()));
    }
}
