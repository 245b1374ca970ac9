/*
 * Converts web service reference records into reference entities and checks the result; the
 * records come from an inline XML response parsed with JAXB. The tests cover how the converter
 * picks records by mapper type, sets the pending flag, reads provider party flags and maps mutated
 * table types. The fixture holds one country and one provider, so each conversion test also shows
 * that records of the other type are left out.
 */
package nl.raldarel.bics2.refdata.importer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.StringReader;
import java.util.List;

import javax.xml.bind.JAXBContext;

import nl.enavigation.reftool.refws.GetDataXMLResponse;
import nl.enavigation.reftool.refws.MutatedTableReturnType;
import nl.enavigation.reftool.refws.RefdataReturnType;
import nl.enavigation.reftool.refws.ReftypeType;
import nl.raldarel.bics2.common.entity.refdata.Country;
import nl.raldarel.bics2.common.entity.refdata.EReferenceType;
import nl.raldarel.bics2.common.entity.refdata.Provider;
import nl.raldarel.bics2.common.entity.refdata.ReferenceEntity;
import nl.raldarel.bics2.refdata.importer.xml.ERefTypeXmlMapper;

import org.junit.jupiter.api.Test;

class RefDataConverterTest {

    /**
     * One country record and one provider record; the provider has receiveParty as upper-case Y,
     * invoiceParty as lower-case y, and no responseParty element.
     */
    private static final String RECORDS = "<refdataReturn><reftype>ERI_COUNTRY</reftype><eriCountry><countryCode>NL</countryCode>"
            + "<name><loc>Nederland</loc></name></eriCountry></refdataReturn>"
            + "<refdataReturn><reftype>ER_ERIPROVIDER</reftype><erEriprovider><providerId>P1</providerId><name><loc>RWS</loc></name>"
            + "<receiveParty>Y</receiveParty><invoiceParty>y</invoiceParty></erEriprovider></refdataReturn>";

    @Test
    void onlyRecordsOfTheMappersTypeAreConvertedAndTheyArePending() throws Exception {
        // The COUNTRY mapper is given both records but returns only the country, and that country
        // is marked pending.
        List<ReferenceEntity> countries = RefDataConverter.convertRefData(ERefTypeXmlMapper.COUNTRY, records());
        assertEquals(1, countries.size());
        assertEquals("NL", ((Country) countries.get(0)).getUNCountryCode());
        assertTrue(countries.get(0).isPending());
    }

    @Test
    void aProviderPartyFlagIsSetOnlyByY() throws Exception {
        // Only an upper-case Y sets a flag: the lower-case y and the absent element both leave
        // their flags false.
        Provider provider = (Provider) RefDataConverter.convertRefData(ERefTypeXmlMapper.PROVIDER, records()).get(0);
        assertTrue(provider.isReceiveParty());
        assertFalse(provider.isInvoiceParty());
        assertFalse(provider.isResponseParty());
    }

    @Test
    void mutatedTablesBecomeReferenceTypesAndUnknownOnesAreSkipped() {
        // A table with a known reftype maps to its reference type, while the second table has no
        // reftype and is dropped. A null list yields an empty list rather than an exception.
        MutatedTableReturnType links = new MutatedTableReturnType();
        links.setRefType(ReftypeType.ER_LOCSREPPOINTS);
        assertEquals(List.of(EReferenceType.LOCATION_REPORTING_POINT_LINK),
                RefDataConverter.convertMutatedTables(List.of(links, new MutatedTableReturnType())));
        assertEquals(List.of(), RefDataConverter.convertMutatedTables(null));
    }

    private static List<RefdataReturnType> records() throws Exception {
        // The records are wrapped in a response element in the service namespace before
        // unmarshalling, so they bind to GetDataXMLResponse and come back from getRefdataReturn.
        String xml = "<getDataXMLResponse xmlns=\"http://www.enavigation.nl/reftool/refws\">" + RECORDS + "</getDataXMLResponse>";
        return ((GetDataXMLResponse) JAXBContext.newInstance(GetDataXMLResponse.class).createUnmarshaller()
                .unmarshal(new StringReader(xml))).getRefdataReturn();
    }
}
