/*
 * Builds a NonDangerousGood entity from the HS-code record of a reference data reply;
 * ERefTypeXmlMapper uses this converter for ReftypeType.ERI_HSCODE. The erased flag and the
 * last-update time are passed to the constructor. The codes, names, version, source and the NST
 * code and name then follow as plain copies.
 */
package nl.raldarel.bics2.refdata.importer.xml;

import nl.enavigation.reftool.refws.EriHscodeType;
import nl.enavigation.reftool.refws.RefdataReturnType;
import nl.raldarel.bics2.common.entity.refdata.NonDangerousGood;
import nl.raldarel.bics2.common.util.xml.XmlHelper;

import org.joda.time.DateTime;

/**
 * The {@link EriHSCodeTypeConverter} converts the {@link EriHscodeType} to the {@link NonDangerousGood} entity.
 */
public final class EriHSCodeTypeConverter implements IConverter<NonDangerousGood> {

    @Override
    public NonDangerousGood convert(RefdataReturnType returnType) {
        final EriHscodeType eriType = returnType.getEriHscode();
        final DateTime lastUpdate = XmlHelper.fromXmlCalendar(eriType.getLastupdate());
        final NonDangerousGood good = new NonDangerousGood(eriType.isErased(), lastUpdate);
        good.setRefCodeOld(eriType.getCodeOld());
        good.setHsCode(eriType.getHsCode());
        good.setNameLocal(eriType.getName().getLoc());
        good.setNameNl(eriType.getName().getNL());
        good.setNameDe(eriType.getName().getDE());
        good.setNameEn(eriType.getName().getEN());
        good.setNameFr(eriType.getName().getFR());
        good.setVersion(eriType.getVersion());
        good.setSource(eriType.getSource());
        // The XML nstCode and nstName fields are stored in properties spelled NstrCode and
        // NstrName on the entity.
        good.setNstrCode(eriType.getNstCode());
        good.setNstrName(eriType.getNstName());
        return good;
    }

}
