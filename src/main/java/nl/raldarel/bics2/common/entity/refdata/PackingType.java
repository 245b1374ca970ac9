package nl.raldarel.bics2.common.entity.refdata;

import javax.persistence.Entity;

import org.joda.time.DateTime;

/**
 * A packing type of the ERI code list, identified by its pack id.
 */
@Entity
public class PackingType extends NamedReferenceEntity {

    private String packId;

    protected PackingType() {
        // hibernate
    }

    public PackingType(boolean erased, DateTime lastModified) {
        super(erased, lastModified);
    }

    @Override
    public String getDomainKey() {
        return packId;
    }

    public String getPackId() {
        return packId;
    }

    public void setPackId(String packId) {
        this.packId = packId;
    }
}
