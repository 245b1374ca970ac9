/*
 * Builds a PackingType entity from the packing-type record of a reference data reply;
 * ERefTypeXmlMapper assigns it to ReftypeType.ERI_PACKTYPE. The erased flag and the last-update
 * time go through the constructor. The packId, old code, five localized names, version and source
 * are then set one by one.
 */
package nl.raldarel.bics2.refdata.importer.xml;

import nl.enavigation.reftool.refws.EriPacktypeType;
import nl.enavigation.reftool.refws.RefdataReturnType;
import nl.raldarel.bics2.common.entity.refdata.PackingType;
import nl.raldarel.bics2.common.util.xml.XmlHelper;

import org.joda.time.DateTime;

/**
 * The {@link EriPackingTypeTypeConverter} converts the {@link EriPacktypeType} to the {@link PackingType} entity.
 */
public final class EriPackingTypeTypeConverter implements IConverter<PackingType> {

    @Override
    public PackingType convert(RefdataReturnType returnType) {
        final EriPacktypeType eriType = returnType.getEriPacktype();
        final DateTime lastUpdate = XmlHelper.fromXmlCalendar(eriType.getLastupdate());
        final PackingType type = new PackingType(eriType.isErased(), lastUpdate);
        type.setRefCodeOld(eriType.getCodeOld());
        type.setPackId(eriType.getPackId());
        // If the name block is missing, the first getName() access throws NullPointerException and
        // no entity is returned.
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
