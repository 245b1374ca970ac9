/*
 * Reference entity for a reporting point, keyed by its traffic center id. getDomainKey returns
 * that field, so ReferenceEntity.isUpdateIdentical compares records by it, along with version and
 * erased flag. DomainEntityDao.delete also uses it to find the current record. The provider id and
 * SRS code are plain strings, stored as given.
 */
package nl.raldarel.bics2.common.entity.refdata;

import javax.persistence.Entity;

import org.joda.time.DateTime;

/**
 * A reporting point (traffic center) of the ERI list, identified by its traffic center id.
 */
@Entity
public class ReportingPoint extends NamedReferenceEntity {

    private String trafficCenterId;

    private String providerId;

    private String srsCode;

    protected ReportingPoint() {
        // hibernate
    }

    public ReportingPoint(boolean erased, DateTime lastModified) {
        super(erased, lastModified);
    }

    /**
     * Null until setTrafficCenterId is called; isUpdateIdentical uses Objects.equals, so two
     * records both lacking the id match on this part.
     */
    @Override
    public String getDomainKey() {
        return trafficCenterId;
    }

    public String getTrafficCenterId() {
        return trafficCenterId;
    }

    public void setTrafficCenterId(String trafficCenterId) {
        this.trafficCenterId = trafficCenterId;
    }

    public String getProviderId() {
        return providerId;
    }

    public void setProviderId(String providerId) {
        this.providerId = providerId;
    }

    public String getSrsCode() {
        return srsCode;
    }

    public void setSrsCode(String srsCode) {
        this.srsCode = srsCode;
    }
}
