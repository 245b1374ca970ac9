/*
 * Maps a vessel-type entity to the REST API VesselType model, copying its rpssId, old reference
 * code, rompType, craftType, convoy flag, version, names and source unchanged.
 */
package nl.raldarel.bics2.refdata.restservice.mapper;

import nl.raldarel.bics2.referencedata.api.model.VesselType;

public final class VesselTypeMapper {

    private VesselTypeMapper() {

    }

    public static VesselType fromEntity(nl.raldarel.bics2.common.entity.refdata.VesselType entity) {
        // Only the last-modified time is converted, through getMillis, and both it and the entity
        // must be non-null or NullPointerException is thrown.
        return new VesselType()
                .rpssId(entity.getRpssId())
                .refCodeOld(entity.getRefCodeOld())
                .rompType(entity.getRompType())
                .convoy(entity.isConvoy())
                .craftType(entity.getCraftType())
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
