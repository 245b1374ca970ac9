/*
 * Turns the ADN-code record in a RefdataReturnType into a new DangerousGood entity;
 * ERefTypeXmlMapper pairs this converter with ReftypeType.ERI_ADNCODE and the DangerousGood class.
 * convert reads the erased flag and the last-update time first, because DangerousGood takes them
 * in its constructor. It then copies every other field with one setter call each and hands the
 * localized name and synonym blocks to convertNameInfo. The class has no fields, so one instance
 * can serve any number of conversions.
 */
package nl.raldarel.bics2.refdata.importer.xml;

import nl.enavigation.reftool.refws.EriAdncodeType;
import nl.enavigation.reftool.refws.RefdataReturnType;
import nl.raldarel.bics2.common.entity.refdata.DangerousGood;
import nl.raldarel.bics2.common.util.xml.XmlHelper;

import org.joda.time.DateTime;

/**
 * The {@link EriAdnCodeTypeConverter} converts the {@link EriAdncodeType} to the {@link DangerousGood} entity.
 */
class EriAdnCodeTypeConverter implements IConverter<DangerousGood> {

    /** {@inheritDoc} */
    @Override
    public DangerousGood convert(RefdataReturnType returnType) {
        // If the reply holds no ADN-code record and this returns null, the next line throws
        // NullPointerException before any entity is built.
        final EriAdncodeType eriType = returnType.getEriAdncode();
        final DateTime lastUpdate = XmlHelper.fromXmlCalendar(eriType.getLastupdate());
        // Only the erased flag and lastUpdate are fixed at construction, which is why they are
        // read before anything else.
        final DangerousGood good = new DangerousGood(eriType.isErased(), lastUpdate);
        good.setRefCodeOld(eriType.getCodeOld());
        good.setAdnrCode(eriType.getAdnCode());
        // Hands over the ten localized name and synonym fields, five from getName() and five from
        // getSyn().
        convertNameInfo(eriType, good);
        good.setVersion(eriType.getVersion());
        good.setSource(eriType.getSource());
        good.setUNNr(eriType.getUnnr());
        good.setAdnrClass(eriType.getAdnClass());
        good.setAdnrClassif(eriType.getAdnClassif());
        good.setImoClass(eriType.getImoClass());
        good.setPackingGrp(eriType.getPackGrp());
        good.setWarnCard(eriType.getWarnCard());
        good.setHsCode(eriType.getHsCode());
        good.setNstCode(eriType.getNstCode());
        good.setLabel1(eriType.getLabel1());
        good.setLabel2(eriType.getLabel2());
        good.setLabel3(eriType.getLabel3());
        good.setLabel4(eriType.getLabel4());
        good.setWarnId(eriType.getWarnId());
        good.setConesBulk(eriType.getConesBulk());
        good.setConesTanker(eriType.getConesTank());
        good.setConesContainer(eriType.getConesCont());
        good.setFlagsBulk(eriType.getFlagsBulk());
        good.setFlagsTanker(eriType.getFlagsTank());
        good.setSignalCodeInlCont(eriType.getSignalCodeInlandCont());
        good.setMaxWeightCodeInlBulkCont(eriType.getMaxWeightCodeInlandBulkCont());
        good.setSignalCodeSeaBulk(eriType.getSignalCodeSeaBulk());
        good.setSignalCodeInlEx(eriType.getSignalCodeInlandExcemp());
        // The entity setters carry a Kg suffix while the XML getters do not; each value is passed
        // through unchanged, with no unit conversion.
        good.setMinWeightInlContKg(eriType.getMinWeightInlandCont());
        good.setMaxWeightInlBulkContKg(eriType.getMaxWeightInlandBulkCont());
        good.setMinWeightSeaBulkKg(eriType.getMinWeightSeaBulk());
        good.setMinWeightInlExKg(eriType.getMinWeightInlandExcemp());
        good.setAquaticToxicity(eriType.getAquaticToxicity());
        good.setChemicalStability(eriType.getChemicalStability());
        good.setCmrProperties(eriType.getCmrProperties());
        good.setFloater(eriType.getFloater());
        return good;
    }

    /**
     * Converts the name and synonym info from the {@link EriAdncodeType} to the {@link DangerousGood}.
     * @param eriType
     * @param good
     */
    private static void convertNameInfo(EriAdncodeType eriType, DangerousGood good) {
        // Each setter reads getName() or getSyn() again, so a missing name or synonym block throws
        // NullPointerException at its first access and convert never returns the partly filled
        // entity.
        good.setNameLocal(eriType.getName().getLoc());
        good.setNameNl(eriType.getName().getNL());
        good.setNameDe(eriType.getName().getDE());
        good.setNameEn(eriType.getName().getEN());
        good.setNameFr(eriType.getName().getFR());
        good.setSynonymLocal(eriType.getSyn().getLoc());
        good.setSynonymNl(eriType.getSyn().getNL());
        good.setSynonymDe(eriType.getSyn().getDE());
        good.setSynonymEn(eriType.getSyn().getEN());
        good.setSynonymFr(eriType.getSyn().getFR());
    }
    
}
