/*
 * Builds a VesselType entity from the ship-type record of a reference data reply;
 * ERefTypeXmlMapper pairs it with ReftypeType.ERI_SHIPTYPE. The erased flag and the last-update
 * time are constructor arguments. The type codes, convoy flag, localized names, version and source
 * are copied afterwards.
 */
package nl.raldarel.bics2.refdata.importer.xml;

import nl.enavigation.reftool.refws.EriShiptypeType;
import nl.enavigation.reftool.refws.RefdataReturnType;
import nl.raldarel.bics2.common.entity.refdata.VesselType;
import nl.raldarel.bics2.common.util.xml.XmlHelper;

import org.joda.time.DateTime;

/**
 * The {@link EriShipTypeTypeConverter} converts the {@link EriShiptypeType} to the {@link VesselType} entity.
 */
public final class EriShipTypeTypeConverter implements IConverter<VesselType> {

    @Override
    public VesselType convert(RefdataReturnType returnType) {
        final EriShiptypeType eriType = returnType.getEriShiptype();
        final DateTime lastUpdate = XmlHelper.fromXmlCalendar(eriType.getLastupdate());
        final VesselType type = new VesselType(eriType.isErased(), lastUpdate);
        type.setRefCodeOld(eriType.getCodeOld());
        // The names differ across the mapping: shipType goes to rpssId, dvkType goes to rompType,
        // and the combination flag becomes convoy.
        type.setRpssId(eriType.getShipType());
        type.setRompType(eriType.getDvkType());
        type.setCraftType(eriType.getCraftType());
        type.setConvoy(eriType.isCombination());
        type.setNameLocal(eriType.getName().getLoc());
        type.setNameNl(eriType.getName().getNL());
        type.setNameDe(eriType.getName().getDE());
        type.setNameEn(eriType.getName().getEN());
        type.setNameFr(eriType.getName().getFR());
        type.setVersion(eriType.getVersion());
        type.setSource(eriType.getSource());
        return type;
    }

}
