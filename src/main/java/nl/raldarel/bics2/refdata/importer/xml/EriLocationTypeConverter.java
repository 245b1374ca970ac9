/*
 * Builds a Location entity from the location record of a reference data reply; ERefTypeXmlMapper
 * uses it for ReftypeType.ERI_LOCATION. The constructor takes the erased flag and the last-update
 * time, and the other fields are then copied one by one. Numeric wrappers are narrowed with
 * intValue, and the coordinates are wrapped in BigDecimal.
 */
package nl.raldarel.bics2.refdata.importer.xml;

import java.math.BigDecimal;

import nl.enavigation.reftool.refws.EriLocationType;
import nl.enavigation.reftool.refws.RefdataReturnType;
import nl.raldarel.bics2.common.entity.refdata.Location;
import nl.raldarel.bics2.common.util.xml.XmlHelper;

import org.joda.time.DateTime;

/**
 * The {@link EriLocationTypeConverter} converts the {@link EriLocationType} to the {@link Location} entity.
 */
public final class EriLocationTypeConverter implements IConverter<Location> {

    @Override
    public Location convert(RefdataReturnType returnType) {
        final EriLocationType eriType = returnType.getEriLocation();
        final DateTime lastUpdate = XmlHelper.fromXmlCalendar(eriType.getLastupdate());
        final Location location = new Location(eriType.isErased(), lastUpdate);
        location.setRefCodeOld(eriType.getCodeOld());
        // The XML erilocCode field is stored as the entity's srsCode.
        location.setSrsCode(eriType.getErilocCode());
        location.setRisCode(eriType.getRisCode());
        location.setLoCode(eriType.getLoCode());
        location.setFwCode(eriType.getFwCode());
        location.setKmCode(eriType.getKmCode());
        // intValue narrows the wrapper to an int; if locType, termType or exits is null, the call
        // throws NullPointerException and the conversion stops.
        location.setLocationType(eriType.getLocType().intValue());
        location.setNameLocal(eriType.getName().getLoc());
        location.setNameNl(eriType.getName().getNL());
        location.setNameDe(eriType.getName().getDE());
        location.setNameEn(eriType.getName().getEN());
        location.setNameFr(eriType.getName().getFR());
        location.setTermCode(eriType.getTermCode());
        location.setTermType(eriType.getTermType().intValue());
        // Terminal names come from a separate termname block, so both getName() and getTermname()
        // must be present.
        location.setTermLocal(eriType.getTermname().getLoc());
        location.setTermNl(eriType.getTermname().getNL());
        location.setTermDe(eriType.getTermname().getDE());
        location.setTermEn(eriType.getTermname().getEN());
        location.setTermFr(eriType.getTermname().getFR());
        location.setQuayFrom(eriType.getQuayFrom());
        location.setQuayTo(eriType.getQuayTo());
        // For a double coordinate, BigDecimal.valueOf uses the shortest decimal string, so 51.9
        // stays 51.9 instead of the long binary expansion that the BigDecimal(double) constructor
        // gives.
        location.setLat(BigDecimal.valueOf(eriType.getLat()));
        location.setLon(BigDecimal.valueOf(eriType.getLon()));
        location.setVersion(eriType.getVersion());
        location.setSource(eriType.getSource());
        location.setIvsCode(eriType.getIvsVTSCode());
        location.setExits(eriType.getExits().intValue());
        return location;
    }

}
