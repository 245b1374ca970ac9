/*
 * Adds an erased flag and a last-modified timestamp to each versioned entity; both are set through
 * the second constructor or the setters.
 */
package nl.raldarel.bics2.common.entity;

import javax.persistence.MappedSuperclass;

import org.joda.time.DateTime;

/**
 * A versioned entity: an old version is flagged erased instead of deleted.
 */
@MappedSuperclass
public abstract class ErasebleEntity extends DomainEntity {

    /**
     * This is false after the no-argument constructor, and only setErased or the second
     * constructor changes it.
     */
    private boolean erased;

    /**
     * This is null after the no-argument constructor, and nothing here fills it in automatically.
     */
    private DateTime lastModified;

    protected ErasebleEntity() {
        // hibernate
    }

    protected ErasebleEntity(boolean erased, DateTime lastModified) {
        this.erased = erased;
        this.lastModified = lastModified;
    }

    public boolean isErased() {
        return erased;
    }

    public void setErased(boolean erased) {
        this.erased = erased;
    }

    public DateTime getLastModified() {
        return lastModified;
    }

    public void setLastModified(DateTime lastModified) {
        this.lastModified = lastModified;
    }
}
