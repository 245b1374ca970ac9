/*
 * Builds a ReportingPoint entity from the reporting-point record of a reference data reply;
 * ERefTypeXmlMapper registers it under ReftypeType.ER_ERIREPORTINGPOINT. The erased flag and the
 * last-update time go to the constructor. The id, old code, localized names, provider id, code,
 * source and version follow.
 */
package nl.raldarel.bics2.refdata.importer.xml;

import nl.enavigation.reftool.refws.ErErireportingpointType;
import nl.enavigation.reftool.refws.RefdataReturnType;
import nl.raldarel.bics2.common.entity.refdata.ReportingPoint;
import nl.raldarel.bics2.common.util.xml.XmlHelper;

import org.joda.time.DateTime;

/**
 * The {@link EriReportingPointConverter} converts the {@link ErErireportingpointType} to the
 * {@link ReportingPoint} entity.
 */
public final class EriReportingPointConverter implements IConverter<ReportingPoint> {

    @Override
    public ReportingPoint convert(RefdataReturnType returnType) {
        final ErErireportingpointType eriType = returnType.getErErireportingpoint();
        final DateTime lastUpdate = XmlHelper.fromXmlCalendar(eriType.getLastupdate());
        final ReportingPoint rp = new ReportingPoint(eriType.isErased(), lastUpdate);
        // repPointId becomes trafficCenterId, the same property that LocationReportingPointLink
        // fills from its own repPointId field.
        rp.setTrafficCenterId(eriType.getRepPointId());
        rp.setRefCodeOld(eriType.getCodeOld());
        rp.setNameLocal(eriType.getName().getLoc());
        rp.setNameNl(eriType.getName().getNL());
        rp.setNameDe(eriType.getName().getDE());
        rp.setNameEn(eriType.getName().getEN());
        rp.setNameFr(eriType.getName().getFR());
        rp.setProviderId(eriType.getEriProviderId());
        // The XML risCode field is stored as srsCode, the property that the Location converter
        // fills from erilocCode instead.
        rp.setSrsCode(eriType.getRisCode());
        rp.setSource(eriType.getSource());
        rp.setVersion(eriType.getVersion());
        return rp;
    }

}
