package nl.raldarel.bics2.common.access.reference;

/**
 * The outcome of importing one record: the resulting entity and what was done with it.
 * 
 * @param <T> the entity class
 */
public final class ImportResult<T> {

    /**
     * What an import did with a record.
     */
    public enum EImportAction {
        /** A new record was stored. */
        CREATED,
        /** The existing record was changed. */
        UPDATED,
        /** The existing record already held the imported values. */
        NO_CHANGE,
        /** The record was not imported. */
        SKIPPED
    }

    private final T entity;
    private final EImportAction action;

    public ImportResult(T entity, EImportAction action) {
        this.entity = entity;
        this.action = action;
    }

    public T getEntity() {
        return entity;
    }

    public EImportAction getAction() {
        return action;
    }
}
