package nl.raldarel.bics2.common.entity.refdata;

import javax.persistence.Entity;

import org.joda.time.DateTime;

/**
 * Links a location code (prefix) to a reporting point (traffic center); its domain key is the compound
 * of both.
 */
@Entity
public class LocationReportingPointLink extends ReferenceEntity {

    private String compoundKey;

    private String locationCode;

    private String trafficCenterId;

    private String locationCodeOld;

    private String trafficCenterIdOld;

    protected LocationReportingPointLink() {
        // hibernate
    }

    public LocationReportingPointLink(boolean erased, DateTime lastModified) {
        super(erased, lastModified);
    }

    @Override
    public String getDomainKey() {
        return compoundKey;
    }

    /**
     * Sets the domain key: the location code and the traffic center id joined by "_".
     */
    public void setCompoundKey(String locationCode, String trafficCenterId) {
        this.compoundKey = locationCode + "_" + trafficCenterId;
    }

    public String getLocationCode() {
        return locationCode;
    }

    public void setLocationCode(String locationCode) {
        this.locationCode = locationCode;
    }

    public String getTrafficCenterId() {
        return trafficCenterId;
    }

    public void setTrafficCenterId(String trafficCenterId) {
        this.trafficCenterId = trafficCenterId;
    }

    public void setLocationCodeOld(String locationCodeOld) {
        this.locationCodeOld = locationCodeOld;
    }

    public void setTrafficCenterIdOld(String trafficCenterIdOld) {
        this.trafficCenterIdOld = trafficCenterIdOld;
    }
}
