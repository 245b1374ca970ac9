/*
 * Starts the application on a fresh temporary configuration and checks the first import of the
 * bundled reference files: the data can be queried, the last update time is set and the updater is
 * idle. A second test shows that when the bundled file for one type is missing, the other types
 * are still imported. A third shows that starting twice on the same database keeps each bundled
 * record once.
 */
package nl.raldarel.bics2.refdata.main;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import nl.raldarel.bics2.common.Bics2Constants;
import nl.raldarel.bics2.common.access.reference.ERdsUpdateState;
import nl.raldarel.bics2.common.access.reference.IReferenceQueryService;
import nl.raldarel.bics2.common.access.reference.IReferenceUpdateService;
import nl.raldarel.bics2.common.entity.refdata.Country;
import nl.raldarel.bics2.refdata.RdsTestSupport;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class StartTest {

    /**
     * An instance field, so each test gets a new directory and starts from its own configuration.
     */
    @TempDir
    Path configDir;

    @Test
    void startOnEmptyDatabaseImportsTheBundledData() throws Exception {
        try (RefDataMain main = RdsTestSupport.start(configDir, false)) {
            IReferenceQueryService query = main.getInjector().getInstance(IReferenceQueryService.class);
            assertEquals("Netherlands", query.findCountryByCode("NL").getNameEn());
            IReferenceUpdateService update = main.getInjector().getInstance(IReferenceUpdateService.class);
            // The times are compared in milliseconds against a fixed UTC instant, because
            // comparing DateTime objects directly would also compare their zones.
            assertEquals(new DateTime(2026, 12, 1, 0, 0, DateTimeZone.UTC).getMillis(), update.getLastUpdateTime().getMillis());
            assertEquals(ERdsUpdateState.IDLE, update.getCurrentState());
        }
    }

    @Test
    void aMissingBundledFileLeavesTheOtherTypesImported(@TempDir Path data) throws Exception {
        // Copies every bundled file except the country file into a temporary directory, so the
        // initial import finds all types except countries.
        try (DirectoryStream<Path> files = Files.newDirectoryStream(Path.of(Bics2Constants.RDS_DOWNLOAD_IMPORT_PATH))) {
            for (Path file : files) {
                if (!file.getFileName().toString().endsWith("_ERI_COUNTRY.xml.gz")) {
                    Files.copy(file, data.resolve(file.getFileName()));
                }
            }
        }
        // Backslashes become forward slashes because a properties file treats a backslash as an
        // escape character, which would corrupt a Windows path.
        RdsTestSupport.writeConfig(configDir, "local.properties", "rds_update.initialImportDirectory=" + data.toString().replace('\\', '/'));
        try (RefDataMain main = RdsTestSupport.start(configDir, false)) {
            IReferenceQueryService query = main.getInjector().getInstance(IReferenceQueryService.class);
            // No country is found, yet locations and vessel types from the other files are
            // present.
            assertNull(query.findCountryByCode("NL"));
            assertNotNull(query.findLocationBySrsCode("NLRTM03961WAALH10020"));
            assertNotNull(query.findVesselTypeByUNRec28("8010"));
        }
    }

    @Test
    void aSecondStartKeepsEachBundledRecordOnce() throws Exception {
        // The first start imports the bundled data and closes; the second start must then find
        // those same records exactly once.
        RdsTestSupport.start(configDir, false).close();
        try (RefDataMain main = RefDataMain.start()) {
            IReferenceQueryService query = main.getInjector().getInstance(IReferenceQueryService.class);
            // Three country keys give three records and there is one convoy type, the same counts
            // as after a single import.
            assertEquals(3, query.findByDomainKeys(Country.class, List.of("NL", "DE", "BE")).size());
            assertEquals(1, query.getAllConvoyTypes().size());
        }
    }
}
