/*
 * Converts a stored container type entity into the REST API ContainerType model by copying each
 * field through chained setters on a new model instance. The class holds no state and is used only
 * through its static method.
 */
package nl.raldarel.bics2.refdata.restservice.mapper;

import nl.raldarel.bics2.referencedata.api.model.ContainerType;

public final class ContainerTypeMapper {

    private ContainerTypeMapper() {

    }

    public static ContainerType fromEntity(nl.raldarel.bics2.common.entity.refdata.ContainerType entity) {
        // A null entity or a null last-modified value throws NullPointerException, because neither
        // is checked before it is dereferenced.
        return new ContainerType()
                .contId(entity.getContId())
                .refCodeOld(entity.getRefCodeOld())
                .lengthCm(entity.getLengthCm())
                .widthCm(entity.getWidthCm())
                .heightCm(entity.getHeightCm())
                .weightKg(entity.getWeightKg())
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
