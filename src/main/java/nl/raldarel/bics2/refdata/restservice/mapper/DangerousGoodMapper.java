/*
 * Translates a dangerous-good entity into the REST API DangerousGood model. It copies
 * classification codes, synonyms in several languages, cones, flags, labels, weight thresholds and
 * hazard properties one field at a time. The whole mapping is a single chained expression on a new
 * model instance and keeps no shared state.
 */
package nl.raldarel.bics2.refdata.restservice.mapper;

import nl.raldarel.bics2.referencedata.api.model.DangerousGood;

/**
 * The class is final and has a private constructor, so it can be neither subclassed nor
 * instantiated, and all use goes through the static method.
 */
public final class DangerousGoodMapper {

    private DangerousGoodMapper() {

    }

    /**
     * Every value is passed through without conversion except lastModified, which becomes a long
     * through getMillis. The API field vnNr is filled from getUNNr, so a rename on either side
     * must keep that pairing.
     */
    public static DangerousGood fromEntity(nl.raldarel.bics2.common.entity.refdata.DangerousGood entity) {
        // A null entity, or a null last-modified value on it, throws NullPointerException because
        // neither is checked.
        return new DangerousGood()
                .adnrCode(entity.getAdnrCode())
                .refCodeOld(entity.getRefCodeOld())
                .vnNr(entity.getUNNr())
                .synonymLocal(entity.getSynonymLocal())
                .synonymNl(entity.getSynonymNl())
                .synonymEn(entity.getSynonymEn())
                .synonymFr(entity.getSynonymFr())
                .synonymDe(entity.getSynonymDe())
                .adnrClass(entity.getAdnrClass())
                .adnrClassif(entity.getAdnrClassif())
                .imoClass(entity.getImoClass())
                .packingGrp(entity.getPackingGrp())
                .hsCode(entity.getHsCode())
                .nstCode(entity.getNstCode())
                .conesBulk(entity.getConesBulk())
                .conesTanker(entity.getConesTanker())
                .conesContainer(entity.getConesContainer())
                .flagsBulk(entity.getFlagsBulk())
                .flagsTanker(entity.getFlagsTanker())
                .warnCard(entity.getWarnCard())
                .warnId(entity.getWarnId())
                .label1(entity.getLabel1())
                .label2(entity.getLabel2())
                .label3(entity.getLabel3())
                .label4(entity.getLabel4())
                .maxWeightCodeInlBulkCont(entity.getMaxWeightCodeInlBulkCont())
                .maxWeightInlBulkContKg(entity.getMaxWeightInlBulkContKg())
                .signalCodeInlCont(entity.getSignalCodeInlCont())
                .minWeightInlContKg(entity.getMinWeightInlContKg())
                .signalCodeInlEx(entity.getSignalCodeInlEx())
                .minWeightInlExKg(entity.getMinWeightInlExKg())
                .signalCodeSeaBulk(entity.getSignalCodeSeaBulk())
                .minWeightSeaBulkKg(entity.getMinWeightSeaBulkKg())
                .aquaticToxicity(entity.getAquaticToxicity())
                .chemicalStability(entity.getChemicalStability())
                .cmrProperties(entity.getCmrProperties())
                .floater(entity.getFloater())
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
