/*
 * Tests the reference-data REST endpoints end to end. One component is started for the whole class
 * on a temporary config directory. Each test sends HTTP GETs through RdsTestSupport.get and checks
 * the parsed JSON. Some tests first write through services taken from the component's injector, to
 * show that the HTTP view follows those writes. All tests share that one running component and its
 * database, so country, hull and log checks run against the same state; getJson and field are the
 * common path for every request.
 */
package nl.raldarel.bics2.refdata.restservice;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import nl.raldarel.bics2.common.access.reference.IPersonalDataService;
import nl.raldarel.bics2.common.entity.personal.EHullCode;
import nl.raldarel.bics2.common.entity.personal.ETransportMode;
import nl.raldarel.bics2.common.entity.personal.Hull;
import nl.raldarel.bics2.common.entity.personal.HullUid;
import nl.raldarel.bics2.common.entity.refdata.Country;
import nl.raldarel.bics2.common.entity.refdata.EReferenceType;
import nl.raldarel.bics2.refdata.RdsTestSupport;
import nl.raldarel.bics2.refdata.entity.RefDataUpdateStatus.EPendingStatus;
import nl.raldarel.bics2.refdata.main.RefDataMain;
import nl.raldarel.bics2.refdata.persistence.access.IReferenceUpdateFacade;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The REST API through the HTTP server of the started component, holding the bundled data.
 */
class RestApiTest {

    /**
     * One shared Jackson mapper, used only to parse response bodies into trees.
     */
    private static final ObjectMapper JSON = new ObjectMapper();

    @TempDir
    static Path configDir;

    private static RefDataMain main;

    /**
     * Runs once per class; main stays open until stop, so state written by one test is visible to
     * the others.
     */
    @BeforeAll
    static void start() throws Exception {
        main = RdsTestSupport.start(configDir, false);
    }

    @AfterAll
    static void stop() {
        main.close();
    }

    /** GETs the path, checks status 200 and returns the parsed body. */
    private static JsonNode getJson(String path) throws Exception {
        HttpResponse<String> response = RdsTestSupport.get(path);
        // The path and the body go into the failure message, so a non-200 answer shows which
        // request failed and what the server said.
        assertEquals(200, response.statusCode(), path + ": " + response.body());
        return JSON.readTree(response.body());
    }

    /** The values of one field over the elements of a JSON array. */
    private static Set<String> field(JsonNode array, String name) {
        // Fails early on a non-array body, such as an error object, rather than silently giving an
        // empty set.
        assertTrue(array.isArray(), array.toString());
        Set<String> values = new TreeSet<>();
        // path() gives a missing node for an absent field, and asText on it gives an empty string,
        // so no null ever enters the set; duplicates collapse, so a set size is not an element
        // count.
        array.forEach(element -> values.add(element.path(name).asText()));
        return values;
    }

    /**
     * Builds a country mutation marked pending, with the given version and erased flag, stamped
     * now, as input for persistMutations.
     */
    private static Country country(String code, int version, boolean erased) {
        Country country = new Country(erased, DateTime.now());
        country.setUNCountryCode(code);
        country.setVersion(version);
        country.setPending(true);
        return country;
    }

    @Test
    void tableListingShowsExactlyTheCurrentRecords() throws Exception {
        assertEquals(Set.of("BE", "DE", "NL"), field(getJson("/referencedata/countries"), "unCountryCode"));

        IReferenceUpdateFacade update = main.getInjector().getInstance(IReferenceUpdateFacade.class);
        // A DELTA batch that erases BE at version 2 and inserts FR at version 1; it is only staged
        // until processChangeset runs.
        update.persistMutations(EReferenceType.COUNTRY, DateTime.now(), List.of(country("BE", 2, true), country("FR", 1, false)),
                EPendingStatus.DELTA);
        // Unchanged listing: staged mutations must not leak into the served table before the
        // changeset is processed.
        assertEquals(Set.of("BE", "DE", "NL"), field(getJson("/referencedata/countries"), "unCountryCode"));

        update.processChangeset();
        // After processing, BE is gone and FR is present, while DE and NL are untouched.
        assertEquals(Set.of("DE", "FR", "NL"), field(getJson("/referencedata/countries"), "unCountryCode"));
    }

    @Test
    void versionGivesEachTableItsTimeAndTheHullOnceOneExists() throws Exception {
        // The expected per-table time, in epoch milliseconds, of the bundled data.
        long bundled = new DateTime(2026, 12, 1, 0, 0, DateTimeZone.UTC).getMillis();
        JsonNode map = getJson("/referencedata/version").path("lastModifiedMap");
        for (ETables table : ETables.values()) {
            if (table == ETables.HULL) {
                // Before any hull is saved, the hull entry may be either null or absent from the
                // map; both are accepted.
                assertTrue(map.path("hull").isNull() || map.path("hull").isMissingNode(), map.toString());
            } else {
                // asLong(-1) turns a missing table key into -1, so an absent table fails here
                // instead of matching by accident.
                assertEquals(bundled, map.path(table.getTableName()).asLong(-1), table.getTableName());
            }
        }

        Hull hull = new Hull(false, DateTime.now());
        hull.setHullUid(HullUid.newKnown(EHullCode.ENI, "02324567"));
        hull.setName("Anna Maria");
        hull.setMode(ETransportMode.INLAND);
        // The time expected in both the version map and the hull listing is taken from the saved
        // entity returned by saveHull, not from the local clock.
        long saved = main.getInjector().getInstance(IPersonalDataService.class).saveHull(hull).getLastModified().getMillis();

        assertEquals(saved, getJson("/referencedata/version").path("lastModifiedMap").path("hull").asLong(-1));
        JsonNode hulls = getJson("/referencedata/hulls");
        assertEquals(1, hulls.size(), hulls.toString());
        assertEquals("02324567", hulls.get(0).path("id").asText());
        assertEquals("ENI", hulls.get(0).path("codeList").asText());
        assertEquals("8", hulls.get(0).path("mode").asText());
        // The listed hull carries the same lastModified as the version map, so the two endpoints
        // agree.
        assertEquals(saved, hulls.get(0).path("lastModified").asLong(-1));
    }

    @Test
    void suggestionTakesBothBranchesAndIsLogged() throws Exception {
        String path = "/referencedata/locationreportingpointlinks/";
        // One location code maps to a single reporting point, while the next maps to two; size is
        // checked separately because field collapses duplicates.
        assertEquals(Set.of("HCCRTM"), field(getJson(path + "NLRTM03961WAALH10020"), "verkeerspostId"));
        JsonNode several = getJson(path + "DEDUI05100RUHRO07800");
        assertEquals(2, several.size(), several.toString());
        assertEquals(Set.of("RZDUI", "RZOBW"), field(several, "verkeerspostId"));

        // System.err is swapped so the request log line can be read; the original is kept to
        // restore it.
        PrintStream err = System.err;
        ByteArrayOutputStream captured = new ByteArrayOutputStream();
        JsonNode unknown;
        try {
            // Autoflush with UTF-8 makes each logged line reach the buffer as it is printed.
            System.setErr(new PrintStream(captured, true, StandardCharsets.UTF_8));
            unknown = getJson(path + "XXUNK00000UNKNO00000");
        } finally {
            // Restored in finally, so a failing request does not leave later output going into the
            // buffer.
            System.setErr(err);
        }
        // An unknown code still answers 200, with an empty array rather than an error.
        assertEquals("[]", unknown.toString());
        String log = captured.toString(StandardCharsets.UTF_8);
        // The request log line must name a bics2.comm. logger, carry the full request path and end
        // with the status 200.
        assertTrue(log.lines().anyMatch(line -> line.contains("bics2.comm.") && line.contains(path + "XXUNK00000UNKNO00000")
                && line.endsWith(" 200")), log);
    }
}
