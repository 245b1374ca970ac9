/*
 * Maps a packing-type entity to the REST API PackingType model with chained setters, copying its
 * identifier, old reference code, version, names and source as they are.
 */
package nl.raldarel.bics2.refdata.restservice.mapper;

import nl.raldarel.bics2.referencedata.api.model.PackingType;

public final class PackingTypeMapper {

    private PackingTypeMapper() {

    }

    public static PackingType fromEntity(nl.raldarel.bics2.common.entity.refdata.PackingType entity) {
        // A null entity or a null last-modified value throws NullPointerException.
        return new PackingType()
                .packId(entity.getPackId())
                .refCodeOld(entity.getRefCodeOld())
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
