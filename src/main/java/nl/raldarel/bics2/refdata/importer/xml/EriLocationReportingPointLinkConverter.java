/*
 * Builds a LocationReportingPointLink entity from a location-to-reporting-point record;
 * ERefTypeXmlMapper registers it under ReftypeType.ER_LOCSREPPOINTS. After the constructor takes
 * the erased flag and the last-update time, the link gets its compound key and then the separate
 * current and old codes.
 */
package nl.raldarel.bics2.refdata.importer.xml;

import nl.enavigation.reftool.refws.ErLocsreppointsType;
import nl.enavigation.reftool.refws.RefdataReturnType;
import nl.raldarel.bics2.common.entity.refdata.LocationReportingPointLink;
import nl.raldarel.bics2.common.util.xml.XmlHelper;

import org.joda.time.DateTime;

/**
 * The {@link EriLocationReportingPointLinkConverter} converts the {@link ErLocsreppointsType} to the 
 * {@link LocationReportingPointLink} entity.
 */
public final class EriLocationReportingPointLinkConverter implements IConverter<LocationReportingPointLink> {

    @Override
    public LocationReportingPointLink convert(RefdataReturnType returnType) {
        final ErLocsreppointsType eriType = returnType.getErLocsreppoints();
        final DateTime lastUpdate = XmlHelper.fromXmlCalendar(eriType.getLastupdate());
        final LocationReportingPointLink link = new LocationReportingPointLink(eriType.isErased(), lastUpdate);
        // The same location code and reporting point id are set twice: once as the compound key
        // pair and once as the separate locationCode and trafficCenterId properties.
        link.setCompoundKey(eriType.getErilocCode(), eriType.getRepPointId());
        link.setLocationCode(eriType.getErilocCode());
        link.setTrafficCenterId(eriType.getRepPointId());
        link.setLocationCodeOld(eriType.getErilocCodeOld());
        link.setTrafficCenterIdOld(eriType.getRepPointIdOld());
        link.setVersion(eriType.getVersion());
        link.setSource(eriType.getSource());
        return link;
    }

}
