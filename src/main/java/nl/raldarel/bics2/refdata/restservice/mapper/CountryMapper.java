/*
 * Builds the REST API Country model from a country entity, copying its codes, names in each
 * language, version and source field by field. The class holds no state, and its private
 * constructor leaves the static method as the only entry point.
 */
package nl.raldarel.bics2.refdata.restservice.mapper;

import nl.raldarel.bics2.referencedata.api.model.Country;

public final class CountryMapper {

    private CountryMapper() {

    }

    public static Country fromEntity(nl.raldarel.bics2.common.entity.refdata.Country entity) {
        // The timestamp is sent as a long through getMillis, so a null last-modified value, like a
        // null entity, throws NullPointerException.
        return new Country()
                .unCountryCode(entity.getUNCountryCode())
                .refCodeOld(entity.getRefCodeOld())
                .unCountryCode3(entity.getUNCountryCode3())
                .unCountryNr3(entity.getUNCountryNr3())
                .cbsCode(entity.getCbsCode())
                .lloydsFlagCode(entity.getLloydsFlagCode())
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
