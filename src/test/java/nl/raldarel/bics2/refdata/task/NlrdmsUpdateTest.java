/*
 * Runs the reference-data update engine against a local NLRDMS web service that serves gzipped XML
 * files from a per-test data directory. Setup fills that directory with the bundled import files
 * plus a country file, points the component's config at the service, starts the component and
 * polls until the first full update has settled. Tests then add newer country files, stop or
 * restart the service, or request a full update, and poll again before checking the query service.
 * The engine state, the persisted full-update flag and an event listener are the signals the
 * polling reads.
 */
package nl.raldarel.bics2.refdata.task;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assertions.fail;

import com.google.inject.Key;
import com.google.inject.TypeLiteral;

import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;
import java.util.stream.Stream;
import java.util.zip.GZIPOutputStream;

import javax.xml.ws.Endpoint;

import nl.enavigation.reftool.refws.server.NlrdmsStandIn;
import nl.raldarel.bics2.common.Bics2Constants;
import nl.raldarel.bics2.common.access.config.IConfigDataService;
import nl.raldarel.bics2.common.access.reference.ERdsUpdateState;
import nl.raldarel.bics2.common.access.reference.IRdsEventListener;
import nl.raldarel.bics2.common.access.reference.IReferenceQueryService;
import nl.raldarel.bics2.common.access.reference.IReferenceUpdateService;
import nl.raldarel.bics2.common.access.reference.IReferencedataUpdaterService;
import nl.raldarel.bics2.common.component.management.EventDefinition;
import nl.raldarel.bics2.common.entity.refdata.Country;
import nl.raldarel.bics2.refdata.RdsTestSupport;
import nl.raldarel.bics2.refdata.config.UpdateReferenceStateConfig;
import nl.raldarel.bics2.refdata.main.RefDataMain;

import org.joda.time.DateTime;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The update engine against the NLRDMS stand-in: each test starts the component with NLRDMS on, on
 * an empty database, and waits until the initial import and the full update that follows it are done.
 * The stand-in's countries are then FR (new), DE and NL (as bundled); BE (bundled) is missing.
 */
class NlrdmsUpdateTest {

    /**
     * The lastupdate of every record in the initial country file.
     */
    private static final String BUNDLED = "2026-12-01T00:00:00Z";

    @TempDir
    Path configDir;
    /**
     * A fresh directory for each test, so country files written by one test never reach another.
     */
    @TempDir
    Path data;

    /**
     * Set when the test instance is built, before setup, so a last update time after it proves the
     * update ran during this test.
     */
    private final DateTime started = DateTime.now();
    private int port;
    private Endpoint standIn;
    private RefDataMain main;
    private IReferenceQueryService query;
    private IReferenceUpdateService update;

    @BeforeEach
    void startAndWaitForTheFullUpdate() throws Exception {
        // The bundled files are copied first, so the country file written next replaces any copied
        // file of the same name.
        try (Stream<Path> files = Files.list(Path.of(Bics2Constants.RDS_DOWNLOAD_IMPORT_PATH))) {
            for (Path file : (Iterable<Path>) files::iterator) {
                Files.copy(file, data.resolve(file.getFileName()));
            }
        }
        // NL comes last, so a replaced NL would get a higher primary key than the new FR
        writeCountries("20261201000000", country("FR", "France", 1, false, BUNDLED),
                country("DE", "Germany", 1, false, BUNDLED), country("NL", "Netherlands", 1, false, BUNDLED));
        port = RdsTestSupport.freePort();
        // The service reads its answers from the data directory, so files written later are served
        // without a restart.
        standIn = NlrdmsStandIn.start(port, data.toFile());
        // Short check and retry intervals, so that polling, retries after a failure and new deltas
        // are picked up within await's deadline.
        RdsTestSupport.writeConfig(configDir, "global.properties", "rds_update.referenceDataUrl=http://127.0.0.1:" + port + "/refws",
                "rds_update.minimalCheckInterval=1", "rds_update.retryInterval=1");
        RdsTestSupport.writeConfig(configDir, "local.properties", "rds_update.checkInterval=1");
        main = RdsTestSupport.start(configDir, true);
        query = main.getInjector().getInstance(IReferenceQueryService.class);
        update = main.getInjector().getInstance(IReferenceUpdateService.class);
        // FR exists only in the served file, so its presence shows that the data came from the
        // service and not only from the bundled import.
        awaitIdle(() -> query.findCountryByCode("FR") != null);
    }

    @AfterEach
    void stop() {
        // main is null when startup failed, so closing is skipped then; standIn is the instance
        // from the last start, including a restart within a test.
        if (main != null) {
            main.close();
        }
        standIn.stop();
    }

    @Test
    void fullUpdateAfterTheInitialImport() {
        assertNull(query.findCountryByCode("BE"));
        assertEquals("Germany", query.findCountryByCode("DE").getNameEn());
        // A lower primary key for NL than for the newly inserted FR means NL kept its row rather
        // than being replaced.
        assertTrue(query.findCountryByCode("NL").getPrimaryKey() < query.findCountryByCode("FR").getPrimaryKey());
        assertTrue(update.getLastUpdateTime().isAfter(started));
    }

    @Test
    void deltaWithChangeInsertAndErase() throws Exception {
        IReferencedataUpdaterService updater = main.getInjector().getInstance(IReferencedataUpdaterService.class);
        // No newer file exists yet, so the check right after setup must find no update.
        assertFalse(updater.isReferencedataUpdateAvailable());
        DateTime before = update.getLastUpdateTime();
        // Millisecond-truncated ISO instant, later than the bundled time, used as lastupdate of
        // the delta records.
        String now = Instant.now().truncatedTo(ChronoUnit.MILLIS).toString();
        writeCountries("20261216000000", country("DE", "Germany (changed)", 2, false, now),
                country("LU", "Luxembourg", 1, false, now), country("NL", "Netherlands", 2, true, now));
        // The newer file is reported as available at once, before the engine has processed it.
        assertTrue(updater.isReferencedataUpdateAvailable());

        awaitIdle(() -> query.findCountryByCode("LU") != null);
        assertEquals("Germany (changed)", query.findCountryByCode("DE").getNameEn());
        // NL was sent erased at version 2, so it must be gone from the query service and, below,
        // from the REST listing.
        assertNull(query.findCountryByCode("NL"));
        assertTrue(update.getLastUpdateTime().isAfter(before));
        String countries = RdsTestSupport.get("/referencedata/countries").body();
        assertTrue(countries.contains("Luxembourg") && countries.contains("Germany (changed)"), countries);
        assertFalse(countries.contains("Netherlands"), countries);
    }

    @Test
    void downloadFailureIsReportedAndRecovered() throws Exception {
        AtomicBoolean failed = new AtomicBoolean();
        // A TypeLiteral is needed to look up the generic EventDefinition in Guice; the listener
        // only records that a download failure was signalled.
        main.getInjector().getInstance(Key.get(new TypeLiteral<EventDefinition<IRdsEventListener>>() { }))
                .subscribe(new IRdsEventListener() {
                    @Override
                    public void notifyReferenceDataUpToDate() {
                    }

                    @Override
                    public void notifyDownloadFailed() {
                        failed.set(true);
                    }
                });
        // With the service down, the requested full update can only fail.
        standIn.stop();
        // a delta beside the first file: the full download answers only the newest version of each record
        String now = Instant.now().truncatedTo(ChronoUnit.MILLIS).toString();
        writeCountries("20261216000000", country("NL", "Netherlands (changed)", 2, false, now), country("DE", "Germany", 2, true, now));
        update.requestFullUpdate();
        // The full-update request is kept in local config at once, so the flag is true before any
        // download is tried.
        assertTrue(fullUpdateFlag());

        // Waits for both the failure event and the COMM_FAILED state, so the restart happens only
        // after the failure has been recorded.
        await(() -> failed.get() && update.getCurrentState() == ERdsUpdateState.COMM_FAILED);
        // Restarted on the same port and directory, so the configured URL works again and the
        // retry can finish the full update.
        standIn = NlrdmsStandIn.start(port, data.toFile());
        // awaitIdle also waits for the full-update flag to clear, so the checks below see the
        // completed update, not an earlier state.
        awaitIdle(() -> query.findCountryByCode("DE") == null);
        List<Country> countries = query.findByDomainKeys(Country.class, List.of("FR", "DE", "NL", "BE"));
        // Of the four codes only FR and NL remain: DE was erased by the newer file and BE was
        // never served.
        assertEquals(2, countries.size());
        assertEquals("France", query.findCountryByCode("FR").getNameEn());
        assertEquals("Netherlands (changed)", query.findCountryByCode("NL").getNameEn());
    }

    private boolean fullUpdateFlag() {
        // Reads the persisted full-update flag from the local config on every call, so polling
        // sees changes made by the engine.
        return main.getInjector().getInstance(IConfigDataService.class).getLocalConfig(UpdateReferenceStateConfig.class).isFullUpdate();
    }

    /** Waits until the condition holds, no full update is pending and the engine is idle. */
    private void awaitIdle(BooleanSupplier condition) throws InterruptedException {
        // All three conditions must hold together, for example new data present but still in a
        // non-IDLE state keeps waiting.
        await(() -> condition.getAsBoolean() && !fullUpdateFlag() && update.getCurrentState() == ERdsUpdateState.IDLE);
    }

    private void await(BooleanSupplier condition) throws InterruptedException {
        // The condition is polled every 100 ms for up to 30 seconds; the failure message names the
        // engine state reached, which tells where the update stalled.
        long deadline = System.currentTimeMillis() + 30_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                fail("Timed out in state " + update.getCurrentState());
            }
            Thread.sleep(100);
        }
    }

    private void writeCountries(String stamp, String... records) throws Exception {
        // The file name is the stamp plus _ERI_COUNTRY.xml.gz, and the body is gzipped in this way
        // so the service can serve it.
        try (OutputStream out = new GZIPOutputStream(Files.newOutputStream(data.resolve(stamp + "_ERI_COUNTRY.xml.gz")))) {
            out.write(("<?xml version=\"1.0\" encoding=\"UTF-8\"?><getDataXMLResponse xmlns=\"http://www.enavigation.nl/reftool/refws\">"
                    + String.join("", records) + "</getDataXMLResponse>").getBytes(UTF_8));
        }
    }

    private static String country(String code, String name, int version, boolean erased, String lastupdate) {
        // The name goes into both the loc and EN elements, and source is always NLRDMS; values are
        // inserted without XML escaping, so they must not contain markup characters.
        return "<refdataReturn><reftype>ERI_COUNTRY</reftype><eriCountry><countryCode>" + code + "</countryCode><name><loc>" + name
                + "</loc><EN>" + name + "</EN></name><version>" + version + "</version><source>NLRDMS</source><erased>" + erased
                + "</erased><lastupdate>" + lastupdate + "</lastupdate></eriCountry></refdataReturn>";
    }
}
