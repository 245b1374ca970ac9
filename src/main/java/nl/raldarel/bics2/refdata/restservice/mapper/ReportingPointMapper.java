/*
 * Maps a reporting-point entity to the REST API ReportingPoint model, copying its identifiers,
 * provider id, srsCode, version, names and source.
 */
package nl.raldarel.bics2.refdata.restservice.mapper;

import nl.raldarel.bics2.referencedata.api.model.ReportingPoint;

public final class ReportingPointMapper {

    private ReportingPointMapper() {

    }

    public static ReportingPoint fromEntity(nl.raldarel.bics2.common.entity.refdata.ReportingPoint entity) {
        // The API field verkeerspostId is filled from getTrafficCenterId. A null entity or a null
        // last-modified value throws NullPointerException.
        return new ReportingPoint()
                .verkeerspostId(entity.getTrafficCenterId())
                .refCodeOld(entity.getRefCodeOld())
                .providerId(entity.getProviderId())
                .srsCode(entity.getSrsCode())
                .version(entity.getVersion())
                .nameLocal(entity.getNameLocal())
                .nameNl(entity.getNameNl())
                .nameDe(entity.getNameDe())
                .nameFr(entity.getNameFr())
                .nameEn(entity.getNameEn())
                .lastModified(entity.getLastModified().getMillis())
                .source(entity.getSource());
    }

}
