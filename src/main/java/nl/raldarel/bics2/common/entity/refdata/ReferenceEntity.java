package nl.raldarel.bics2.common.entity.refdata;

import java.util.Objects;

import javax.persistence.MappedSuperclass;

import nl.raldarel.bics2.common.entity.ErasebleEntity;

import org.joda.time.DateTime;

/**
 * Reference data record from NLRDMS. A downloaded record is stored pending until its change set
 * is processed.
 */
@MappedSuperclass
public abstract class ReferenceEntity extends ErasebleEntity {

    private boolean pending;

    private Integer version;

    private String source;

    protected ReferenceEntity() {
        // hibernate
    }

    protected ReferenceEntity(boolean erased, DateTime lastModified) {
        super(erased, lastModified);
    }

    /**
     * The rule of ReferenceEntityDao.deleteIdenticalRecords: the same domain key, version and
     * erased flag.
     */
    public boolean isUpdateIdentical(ReferenceEntity other) {
        return Objects.equals(getDomainKey(), other.getDomainKey()) && Objects.equals(version, other.version)
                && isErased() == other.isErased();
    }

    public boolean isPending() {
        return pending;
    }

    public void setPending(boolean pending) {
        this.pending = pending;
    }

    public Integer getVersion() {
        return version;
    }

    public void setVersion(Integer version) {
        this.version = version;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }
}
