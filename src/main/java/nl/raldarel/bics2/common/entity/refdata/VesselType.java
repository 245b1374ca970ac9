/*
 * Reference entity for one vessel type, keyed by rpssId. getDomainKey returns it, so the
 * comparison in ReferenceEntity.isUpdateIdentical and the lookup in DomainEntityDao.delete both go
 * by this code. The two other string fields and the convoy flag are stored as given, and convoy
 * stays false until it is set.
 */
package nl.raldarel.bics2.common.entity.refdata;

import javax.persistence.Entity;

import org.joda.time.DateTime;

/**
 * A vessel type of the ERI ship type list (UN/ECE Rec. 28), identified by its ship type code (rpssId).
 */
@Entity
public class VesselType extends NamedReferenceEntity {

    private String rpssId;

    private String rompType;

    private String craftType;

    private boolean convoy;

    protected VesselType() {
        // hibernate
    }

    public VesselType(boolean erased, DateTime lastModified) {
        super(erased, lastModified);
    }

    /**
     * Null until setRpssId is called; two records that both lack it count as equal keys in
     * isUpdateIdentical.
     */
    @Override
    public String getDomainKey() {
        return rpssId;
    }

    public String getRpssId() {
        return rpssId;
    }

    public void setRpssId(String rpssId) {
        this.rpssId = rpssId;
    }

    public String getRompType() {
        return rompType;
    }

    public void setRompType(String rompType) {
        this.rompType = rompType;
    }

    public String getCraftType() {
        return craftType;
    }

    public void setCraftType(String craftType) {
        this.craftType = craftType;
    }

    public boolean isConvoy() {
        return convoy;
    }

    public void setConvoy(boolean convoy) {
        this.convoy = convoy;
    }
}
