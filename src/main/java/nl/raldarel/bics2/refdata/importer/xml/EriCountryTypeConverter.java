/*
 * Builds a Country entity from the country record of a reference data reply; ERefTypeXmlMapper
 * pairs it with ReftypeType.ERI_COUNTRY. convert sets the erased flag and the last-update time
 * through the constructor. It then copies the version, the source, the country codes and the five
 * localized names.
 */
package nl.raldarel.bics2.refdata.importer.xml;

import nl.enavigation.reftool.refws.EriCountryType;
import nl.enavigation.reftool.refws.RefdataReturnType;
import nl.raldarel.bics2.common.entity.refdata.Country;
import nl.raldarel.bics2.common.util.xml.XmlHelper;

import org.joda.time.DateTime;

/**
 * The {@link EriCountryTypeConverter} converts the {@link EriCountryType} to the {@link Country} entity.
 */
final class EriCountryTypeConverter implements IConverter<Country> {

    @Override
    public Country convert(RefdataReturnType returnType) {
        final EriCountryType eriType = returnType.getEriCountry();
        final DateTime lastUpdate = XmlHelper.fromXmlCalendar(eriType.getLastupdate());
        final Country country = new Country(eriType.isErased(), lastUpdate);
        country.setVersion(eriType.getVersion());
        country.setSource(eriType.getSource());
        // The XML countryCode, countryIsoCode3 and countryIsoNum fields land in the entity's
        // UNCountryCode, UNCountryCode3 and UNCountryNr3 properties, so the names differ between
        // the two sides.
        country.setUNCountryCode(eriType.getCountryCode());
        country.setRefCodeOld(eriType.getCodeOld());
        country.setUNCountryCode3(eriType.getCountryIsoCode3());
        country.setUNCountryNr3(eriType.getCountryIsoNum());
        country.setCbsCode(eriType.getCbsCode());
        country.setLloydsFlagCode(eriType.getLloydsFlag());
        country.setNameLocal(eriType.getName().getLoc());
        country.setNameNl(eriType.getName().getNL());
        country.setNameDe(eriType.getName().getDE());
        country.setNameEn(eriType.getName().getEN());
        country.setNameFr(eriType.getName().getFR());
        return country;
    }

}
