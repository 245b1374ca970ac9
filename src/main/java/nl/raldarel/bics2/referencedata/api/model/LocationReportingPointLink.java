package nl.raldarel.bics2.referencedata.api.model;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * A link between a location and a reporting point (traffic center).
 * Jackson serialises it through the annotated fields; lastModified is in epoch milliseconds.
 */
public final class LocationReportingPointLink {

    @JsonProperty("locationCode")
    private String locationCode;

    @JsonProperty("verkeerspostId")
    private String verkeerspostId;

    @JsonProperty("lastModified")
    private Long lastModified;

    public LocationReportingPointLink locationCode(String locationCode) {
        this.locationCode = locationCode;
        return this;
    }

    public LocationReportingPointLink verkeerspostId(String verkeerspostId) {
        this.verkeerspostId = verkeerspostId;
        return this;
    }

    public LocationReportingPointLink lastModified(Long lastModified) {
        this.lastModified = lastModified;
        return this;
    }
}
