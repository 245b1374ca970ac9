/*
 * Starts the application once for the class against a temporary configuration directory, takes the
 * CSV export service from its injector, and checks what the service writes for a reference type
 * and for a personal hull record. Each test exports one entity class into memory. It then reads
 * the semicolon-separated text back with its header row, so assertions look up values by column
 * name rather than by position. The hull test saves its own hull first and then reads the first
 * exported row as that hull.
 */
package nl.raldarel.bics2.refdata.exporter;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import nl.raldarel.bics2.common.access.reference.ICsvExportService;
import nl.raldarel.bics2.common.access.reference.IPersonalDataService;
import nl.raldarel.bics2.common.access.reference.IReferenceQueryService;
import nl.raldarel.bics2.common.entity.DomainEntity;
import nl.raldarel.bics2.common.entity.personal.Address;
import nl.raldarel.bics2.common.entity.personal.EFuelType;
import nl.raldarel.bics2.common.entity.personal.EHullCode;
import nl.raldarel.bics2.common.entity.personal.EHullTransportSelection;
import nl.raldarel.bics2.common.entity.personal.ETransportMode;
import nl.raldarel.bics2.common.entity.personal.Hull;
import nl.raldarel.bics2.common.entity.personal.HullUid;
import nl.raldarel.bics2.common.entity.refdata.Country;
import nl.raldarel.bics2.refdata.RdsTestSupport;
import nl.raldarel.bics2.refdata.main.RefDataMain;

import org.apache.commons.csv.CSVFormat;
import org.apache.commons.csv.CSVParser;
import org.apache.commons.csv.CSVRecord;
import org.joda.time.DateTime;
import org.joda.time.LocalDate;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class CsvExportTest {

    /**
     * Static, so JUnit gives the class one shared temporary directory. The directory exists before
     * start runs and stays for every test in the class.
     */
    @TempDir
    static Path configDir;

    private static RefDataMain main;
    private static ICsvExportService exporter;

    /**
     * Starting once per class means all tests share one database, so rows saved by one test are
     * still there for later ones.
     */
    @BeforeAll
    static void start() throws Exception {
        main = RdsTestSupport.start(configDir, false);
        exporter = main.getInjector().getInstance(ICsvExportService.class);
    }

    /**
     * Closes the single application opened in start once every test has run.
     */
    @AfterAll
    static void stop() {
        main.close();
    }

    /** The exported rows, each as a map of column name to value. */
    private static List<Map<String, String>> export(Class<? extends DomainEntity> clazz) throws Exception {
        // The export is written to memory rather than a file, so the bytes can be parsed straight
        // back.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        exporter.exportToCsv(clazz, out);
        // Calling setHeader() with no names makes the parser take the first record as the header,
        // which lets toMap key each value by its column name.
        CSVFormat format = CSVFormat.Builder.create().setDelimiter(';').setHeader().build();
        // The bytes are decoded as UTF-8 before parsing, and the try block closes the parser after
        // all records are collected into the list.
        try (CSVParser parser = CSVParser.parse(out.toString(StandardCharsets.UTF_8), format)) {
            return parser.getRecords().stream().map(CSVRecord::toMap).toList();
        }
    }

    @Test
    void exportsAReferenceClassWithColumnNames() throws Exception {
        List<Map<String, String>> countries = export(Country.class);
        // Sorting makes the check independent of export row order; the test expects exactly these
        // three countries in the bundled data.
        assertEquals(List.of("BE", "DE", "NL"), countries.stream().map(row -> row.get("un_country_code")).sorted().toList());
        Map<String, String> nl = countries.stream().filter(row -> row.get("un_country_code").equals("NL")).findFirst().orElseThrow();
        // A country exports its version and its pending and erased flags as text, with the
        // booleans written as false.
        assertEquals(List.of("NLD", "Netherlands", "1", "false", "false"), Stream.of("un_country_code3", "name_en", "version", "pending",
                "erased").map(nl::get).toList());
        // A last_modified column is present, but no primary_key column is exported, so rows are
        // identified only by their domain columns.
        assertTrue(nl.containsKey("last_modified"));
        assertFalse(nl.containsKey("primary_key"));
    }

    @Test
    void exportsHullsWithRawEnumValuesAndReferencedKeys() throws Exception {
        IPersonalDataService data = main.getInjector().getInstance(IPersonalDataService.class);
        IReferenceQueryService reference = main.getInjector().getInstance(IReferenceQueryService.class);
        // The owner is saved before the hull so the hull refers to a stored address, which the
        // export writes as that address's identification.
        Address owner = new Address(false, DateTime.now());
        owner.setIdentification("EXPORT OWNER");
        Hull hull = new Hull(false, DateTime.now());
        hull.setHullUid(HullUid.newKnown(EHullCode.ENI, "40000001"));
        hull.setName("Exported");
        hull.setMode(ETransportMode.INLAND);
        hull.setType(reference.findVesselTypeByUNRec28("8030"));
        hull.setNationality(reference.findCountryByCode("DE"));
        hull.setOwnerAddress(data.saveAddress(owner));
        hull.setPlaceOfRegistration(reference.findLocationBySrsCode("DEDUI05100RUHRO07800"));
        hull.setDateOfRegistration(new LocalDate(2015, 6, 1));
        hull.setLengthCm(11000);
        hull.setFuelType(EFuelType.HVO);
        hull.setTransportSelection(EHullTransportSelection.CONTAINER);
        // The domain key is only known after saving, so it is kept to compare with the domain_key
        // column.
        String key = data.saveHull(hull).getDomainKey();

        Map<String, String> row = export(Hull.class).get(0);
        assertFalse(row.containsKey("primary_key"));
        // References export as domain values rather than database keys: the vessel type as its
        // code, nationality as the country code, owner as the address identification and place of
        // registration as its code. INLAND exports as 8, the fuel and selection enums as their
        // names, the LocalDate as year-month-day with dashes, and the unset width reads back as an
        // empty string.
        assertEquals(List.of("ENI", "40000001", "Exported", "8", "8030", "DE", "EXPORT OWNER", "DEDUI05100RUHRO07800", "2015-06-01", "11000",
                "HVO", "CONTAINER", key, "false", ""), Stream.of("code_list", "identification", "name", "mode", "type", "nationality",
                "owner_address", "place_of_registration", "date_of_registration", "length_cm", "fuel_type", "transport_selection",
                "domain_key", "erased", "width_cm").map(row::get).toList());
    }
}
