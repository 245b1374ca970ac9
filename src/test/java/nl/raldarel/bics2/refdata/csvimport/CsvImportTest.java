/*
 * Exercises the personal-data CSV import end to end against a running component. Hull and address
 * files are built in memory, fed to the import service and read back through the query service.
 * One component serves every test: it is started once on an emptied database and closed at the
 * end, so rows stored by one test stay visible to the others, and each test uses its own
 * identifications. The checks cover headers, byte order marks, value conversion, skipping or
 * replacing existing hulls, and refusing a whole file when one row is bad.
 */
package nl.raldarel.bics2.refdata.csvimport;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.params.provider.Arguments.arguments;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import nl.raldarel.bics2.common.access.reference.CsvImportException;
import nl.raldarel.bics2.common.access.reference.CsvImportResult;
import nl.raldarel.bics2.common.access.reference.IPersonalImportService;
import nl.raldarel.bics2.common.access.reference.IPersonalQueryService;
import nl.raldarel.bics2.common.entity.personal.Address;
import nl.raldarel.bics2.common.entity.personal.EAddressFunction;
import nl.raldarel.bics2.common.entity.personal.EAddressPurpose;
import nl.raldarel.bics2.common.entity.personal.EFuelType;
import nl.raldarel.bics2.common.entity.personal.EHullCode;
import nl.raldarel.bics2.common.entity.personal.EHullTransportSelection;
import nl.raldarel.bics2.common.entity.personal.ETransportMode;
import nl.raldarel.bics2.common.entity.personal.Hull;
import nl.raldarel.bics2.common.entity.personal.HullUid;
import nl.raldarel.bics2.refdata.RdsTestSupport;
import nl.raldarel.bics2.refdata.main.RefDataMain;

import org.joda.time.LocalDate;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.Arguments;
import org.junit.jupiter.params.provider.MethodSource;

class CsvImportTest {

    /**
     * Row builds data lines in this same column order, so a column added here becomes an empty
     * cell in every existing test row.
     */
    private static final String HULLS = "code_list;identification;name;mode;type;length_cm;width_cm;height_cm;max_draught_cm;"
            + "length_bow_to_bridge_cm;cargo_capacity_kg;dead_weight_kg;call_sign;double_walled;place_of_registration;"
            + "date_of_registration;nationality;owner_address;fuel_type;transport_selection";
    private static final String ADDRESSES = "identification;family_name;given_name;gender;organization;street;zip_code;city;country;"
            + "email_address;edi_mailbox;telephone;mobile;telefax;vat_number;invoice_number;rank;place_of_birth;date_of_birth;"
            + "country_of_birth;nationality;passport;identity_card;seamans_book;functions;purposes";

    @TempDir
    static Path configDir;

    private static RefDataMain main;
    private static IPersonalImportService importer;
    private static IPersonalQueryService query;

    @BeforeAll
    static void start() throws Exception {
        // false turns NLRDMS off. The start also drops the bics2 database, so the imports below
        // begin with no personal data.
        main = RdsTestSupport.start(configDir, false);
        importer = main.getInjector().getInstance(IPersonalImportService.class);
        query = main.getInjector().getInstance(IPersonalQueryService.class);
    }

    @AfterAll
    static void stop() {
        main.close();
    }

    /** A row of the header's columns: the given column and value pairs, the other cells empty. */
    private static String row(String header, String... pairs) {
        // Cells are keyed by column name. A repeated column keeps its last value, and an odd
        // number of pairs throws ArrayIndexOutOfBoundsException at pairs[i + 1].
        Map<String, String> cells = new HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            cells.put(pairs[i], pairs[i + 1]);
        }
        // For example, row("a;b;c", "c", "x") gives ";;x"; names that are not in the header are
        // dropped without notice.
        return Arrays.stream(header.split(";")).map(column -> cells.getOrDefault(column, "")).collect(Collectors.joining(";"));
    }

    private static InputStream csv(boolean byteOrderMark, String... lines) {
        // Lines are joined by CRLF with no trailing line break, and U+FEFF is prepended before
        // UTF-8 encoding when a byte order mark is asked for.
        return new ByteArrayInputStream(((byteOrderMark ? "\uFEFF" : "") + String.join("\r\n", lines)).getBytes(StandardCharsets.UTF_8));
    }

    private static void assertCounts(int created, int replaced, CsvImportResult result) {
        assertEquals(List.of(created, replaced), List.of(result.getRecordsCreated(), result.getRecordsReplaced()));
    }

    @Test
    void importAddressesWithAndWithoutByteOrderMark() throws Exception {
        // With the first argument false, existing records are replaced rather than skipped, as the
        // hull test shows; this address is new, so one record is created.
        assertCounts(1, 0, importer.importAddresses(false, csv(false, ADDRESSES, row(ADDRESSES, "identification", "JANSEN",
                "organization", "Jansen Scheepvaart", "country", "NL", "nationality", "BE", "mobile", "0612345678", "vat_number", "NL001B01",
                "invoice_number", "INV-1", "date_of_birth", "1970-05-01", "functions", "SKIPPER,CREW_MEMBER", "purposes", "ERINOT,ERIMAN"))));
        Address jansen = query.findAddressByIdentification("JANSEN");
        // getTelephone returns the mobile cell because the telephone cell is empty. Country and
        // nationality are resolved to country objects and read back by their UN code.
        assertEquals(List.of("Jansen Scheepvaart", "NL", "BE", "0612345678", "NL001B01"), List.of(jansen.getOrganization(),
                jansen.getCountry().getUNCountryCode(), jansen.getNationality().getUNCountryCode(), jansen.getTelephone(), jansen.getVatNumber()));
        assertEquals(new LocalDate(1970, 5, 1), jansen.getDateOfBirth());
        // These are comma-separated cells: functions come back as a list in file order, purposes
        // as a set.
        assertEquals(List.of(EAddressFunction.SKIPPER, EAddressFunction.CREW_MEMBER), jansen.getFunctions());
        assertEquals(Set.of(EAddressPurpose.ERINOT, EAddressPurpose.ERIMAN), jansen.getPurposes());

        // Removes three columns, purposes being the last. This file must still import with a byte
        // order mark, so the reader must not take U+FEFF as part of the first column name.
        String shortHeader = ADDRESSES.replace(";mobile", "").replace(";vat_number", "").replace(";purposes", "");
        assertCounts(1, 0, importer.importAddresses(false, csv(true, shortHeader,
                row(shortHeader, "identification", "DE VRIES", "organization", "De Vries", "invoice_number", "INV-2"))));
        Address deVries = query.findAddressByIdentification("DE VRIES");
        // With no vat_number column, the invoice_number cell becomes the VAT number, and a missing
        // purposes column yields an empty set.
        assertEquals("INV-2", deVries.getVatNumber());
        assertTrue(deVries.getPurposes().isEmpty());
    }

    @Test
    void importHullsCreatesThenSkipsOrReplacesExistingHulls() throws Exception {
        // The OWNER address must exist before the hulls, since owner_address refers to it by
        // identification.
        importer.importAddresses(false, csv(false, ADDRESSES, row(ADDRESSES, "identification", "OWNER")));
        String eni = row(HULLS, "code_list", "ENI", "identification", "20000001", "name", "Csv One", "mode", "8", "type", "8020",
                "length_cm", "8600", "cargo_capacity_kg", "2500000", "call_sign", "PD1234", "double_walled", "true",
                "place_of_registration", "NLRTM03961WAALH10020", "date_of_registration", "2015-06-01", "nationality", "NL",
                "owner_address", "OWNER", "fuel_type", "LNG", "transport_selection", "TANKER");
        // This row leaves mode empty and is expected back as MARINE, while the ENI row's mode cell
        // 8 reads back as INLAND.
        String imo = row(HULLS, "code_list", "IMO", "identification", "2000002", "name", "Csv Two", "type", "1500");
        assertCounts(2, 0, importer.importHulls(false, csv(true, HULLS, eni, imo)));
        HullUid eniUid = HullUid.newKnown(EHullCode.ENI, "20000001");
        Hull one = query.findHullByUid(eniUid);
        Hull two = query.findHullByUid(HullUid.newKnown(EHullCode.IMO, "2000002"));
        assertEquals(List.of(ETransportMode.INLAND, ETransportMode.MARINE), List.of(one.getMode(), two.getMode()));
        assertNotEquals(one.getDomainKey(), two.getDomainKey());
        assertEquals(List.of("8020", 8600, 2500000L, true, "PD1234"), List.of(one.getType().getRpssId(), one.getLengthCm(),
                one.getCargoCapacityKg(), one.isDoubleWalled(), one.getCallSign()));
        // The test relies on a location with this code being known to the component and reads its
        // srsCode back.
        assertEquals(List.of("NLRTM03961WAALH10020", new LocalDate(2015, 6, 1), "NL", "OWNER"), List.of(one.getPlaceOfRegistration().getSrsCode(),
                one.getDateOfRegistration(), one.getNationality().getUNCountryCode(), one.getOwnerAddress().getIdentification()));
        assertEquals(List.of(EFuelType.LNG, EHullTransportSelection.TANKER), List.of(one.getFuelType(), one.getTransportSelection()));

        // Empties length_cm by turning its ;8600; cell into ;;, which works because 8600 sits
        // between two semicolons and appears nowhere else in the row.
        String renamed = eni.replace("Csv One", "Csv Renamed").replace(";8600;", ";;");
        // With the first argument true, rows whose hull already exists are skipped, so neither
        // counts and the stored name stays Csv One.
        assertCounts(0, 0, importer.importHulls(true, csv(false, HULLS, renamed, imo)));
        assertEquals("Csv One", query.findHullByUid(eniUid).getName());
        // With false, the changed ENI row replaces the stored hull, while the unchanged IMO row
        // counts as neither created nor replaced.
        assertCounts(0, 1, importer.importHulls(false, csv(false, HULLS, renamed, imo)));
        Hull replaced = query.findHullByUid(eniUid);
        // Replacement keeps the domain key and takes the new values; the emptied length_cm cell
        // clears the stored length to null rather than keeping 8600.
        assertEquals(List.of(one.getDomainKey(), "Csv Renamed"), List.of(replaced.getDomainKey(), replaced.getName()));
        assertNull(replaced.getLengthCm());
    }

    /**
     * Each case gives a valid first row, a bad second row and the message expected after the
     * record prefix.
     */
    static Stream<Arguments> badRows() {
        String good = row(HULLS, "code_list", "ENI", "identification", "20000010", "name", "Good");
        return Stream.of(
                arguments(good, row(HULLS, "code_list", "ENI", "identification", "20000011"), "Missing required field name"),
                arguments(good, row(HULLS, "code_list", "ENI", "identification", "20000012", "name", "Long", "call_sign", "PD12345X"),
                        "call_sign cannot be larger than 7 characters"),
                arguments(good, row(HULLS, "code_list", "ENI", "identification", "20000013", "name", "Number", "length_cm", "86.5"),
                        "Invalid value for length_cm"),
                arguments(good, row(HULLS, "code_list", "ENI", "identification", "20000014", "name", "Mode", "mode", "X"), "Invalid mode X"),
                arguments(row(ADDRESSES, "identification", "GOOD"), row(ADDRESSES, "identification", "BAD", "country", "XX"),
                        "Could not find country: XX"));
    }

    @ParameterizedTest
    @MethodSource("badRows")
    void aBadRowIsRefusedNamingTheRecordAndTheField(String goodRow, String badRow, String message) {
        // Hull rows start with the code_list cell ENI, while the address good row starts with
        // GOOD, which selects the address import.
        boolean hulls = goodRow.startsWith("ENI");
        CsvImportException refused = assertThrows(CsvImportException.class, () -> {
            if (hulls) {
                importer.importHulls(false, csv(false, HULLS, goodRow, badRow));
            } else {
                importer.importAddresses(false, csv(false, ADDRESSES, goodRow, badRow));
            }
        });
        // Record numbers count data rows from 1 and skip the header, so the bad row is record 2.
        assertEquals("Record 2: " + message, refused.getMessage());
        // The valid first row must not be stored either, because a refused file saves nothing.
        assertNull(hulls ? query.findHullByUid(HullUid.newKnown(EHullCode.ENI, "20000010")) : query.findAddressByIdentification("GOOD"));
    }
}
