/*
 * Builds a ContainerType entity from the container-type record of a reference data reply;
 * ERefTypeXmlMapper uses it for ReftypeType.ERI_CONTTYPE. The erased flag and last-update time go
 * into the constructor, and the codes, dimensions, localized names, version and source are copied
 * across afterwards.
 */
package nl.raldarel.bics2.refdata.importer.xml;

import nl.enavigation.reftool.refws.EriConttypeType;
import nl.enavigation.reftool.refws.RefdataReturnType;
import nl.raldarel.bics2.common.entity.refdata.ContainerType;
import nl.raldarel.bics2.common.util.xml.XmlHelper;

import org.joda.time.DateTime;

/**
 * The {@link EriContTypeConverter} converts the {@link EriConttypeType} to the {@link ContainerType} entity.
 */
public final class EriContTypeConverter implements IConverter<ContainerType> {

    @Override
    public ContainerType convert(RefdataReturnType returnType) {
        final EriConttypeType eriType = returnType.getEriConttype();
        final DateTime lastUpdate = XmlHelper.fromXmlCalendar(eriType.getLastupdate());
        final ContainerType containerType = new ContainerType(eriType.isErased(), lastUpdate);
        containerType.setRefCodeOld(eriType.getCodeOld());
        containerType.setContId(eriType.getContId());
        // Length, width, height and weight are narrowed with an int cast before they are stored as
        // centimetres and kilograms; if the source value is floating point, the fraction is
        // dropped toward zero, so 1219.9 becomes 1219.
        containerType.setLengthCm((int) eriType.getLength());
        containerType.setWidthCm((int) eriType.getWidth());
        containerType.setHeightCm((int) eriType.getHeight());
        containerType.setWeightKg((int) eriType.getWeight());
        containerType.setNameLocal(eriType.getName().getLoc());
        containerType.setNameNl(eriType.getName().getNL());
        containerType.setNameDe(eriType.getName().getDE());
        containerType.setNameEn(eriType.getName().getEN());
        containerType.setNameFr(eriType.getName().getFR());
        containerType.setVersion(eriType.getVersion());
        containerType.setSource(eriType.getSource());
        return containerType;
    }

}
