/*
 * Maps a non-dangerous-good entity onto the REST API model, copying its hsCode, NSTR code and
 * name, names, version and source unchanged.
 */
package nl.raldarel.bics2.refdata.restservice.mapper;

import nl.raldarel.bics2.referencedata.api.model.NonDangerousGood;

public final class NonDangerousGoodsMapper {

    private NonDangerousGoodsMapper() {

    }

    public static NonDangerousGood fromEntity(nl.raldarel.bics2.common.entity.refdata.NonDangerousGood entity) {
        // The last-modified time is the only converted value and is read through getMillis. A null
        // value there throws NullPointerException, as does a null entity.
        return new NonDangerousGood()
                .hsCode(entity.getHsCode())
                .refCodeOld(entity.getRefCodeOld())
                .nstrCode(entity.getNstrCode())
                .nstrName(entity.getNstrName())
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
