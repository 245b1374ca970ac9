/*
 * Builds the API link model between a location code and a reporting point from its entity, copying
 * the two identifiers and the last-modified time.
 */
package nl.raldarel.bics2.refdata.restservice.mapper;

import nl.raldarel.bics2.referencedata.api.model.LocationReportingPointLink;

public final class LocationReportingPointLinkMapper {

    private LocationReportingPointLinkMapper() {

    }

    public static LocationReportingPointLink fromEntity(nl.raldarel.bics2.common.entity.refdata.LocationReportingPointLink entity) {
        // The entity's getTrafficCenterId fills the API field verkeerspostId.
        return new LocationReportingPointLink()
                .locationCode(entity.getLocationCode())
                .verkeerspostId(entity.getTrafficCenterId())
                .lastModified(entity.getLastModified().getMillis());
    }

}
