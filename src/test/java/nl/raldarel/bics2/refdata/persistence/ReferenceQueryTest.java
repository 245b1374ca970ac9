/*
 * Queries the bundled reference data through the query service of one application shared by all
 * tests. The tests cover lookups by domain key, fallback lookups, dangerous good matching, convoy
 * types, reporting points by prefix, and criteria queries over reference and personal records. Two
 * tests add reference records through the update facade: they persist pending mutations and then
 * process the changeset, after which the queries see the new records. Because the database is
 * shared, records added here stay visible to later tests in the class.
 */
package nl.raldarel.bics2.refdata.persistence;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;

import java.nio.file.Path;
import java.time.Duration;
import java.util.List;
import java.util.Set;
import java.util.stream.Stream;

import nl.raldarel.bics2.common.access.reference.IPersonalDataService;
import nl.raldarel.bics2.common.access.reference.IReferenceCriteriaService;
import nl.raldarel.bics2.common.access.reference.IReferenceQueryService;
import nl.raldarel.bics2.common.entity.personal.EHullCode;
import nl.raldarel.bics2.common.entity.personal.ETransportMode;
import nl.raldarel.bics2.common.entity.personal.Hull;
import nl.raldarel.bics2.common.entity.personal.HullUid;
import nl.raldarel.bics2.common.entity.refdata.Country;
import nl.raldarel.bics2.common.entity.refdata.DangerousGoodMatch;
import nl.raldarel.bics2.common.entity.refdata.EReferenceType;
import nl.raldarel.bics2.common.entity.refdata.Location;
import nl.raldarel.bics2.common.entity.refdata.ReferenceEntity;
import nl.raldarel.bics2.common.entity.refdata.VesselType;
import nl.raldarel.bics2.common.model.criteria.ICriterion;
import nl.raldarel.bics2.refdata.RdsTestSupport;
import nl.raldarel.bics2.refdata.entity.RefDataUpdateStatus.EPendingStatus;
import nl.raldarel.bics2.refdata.main.RefDataMain;
import nl.raldarel.bics2.refdata.persistence.access.IReferenceUpdateFacade;

import org.hibernate.criterion.Restrictions;
import org.joda.time.DateTime;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ReferenceQueryTest {

    @TempDir
    static Path configDir;

    private static RefDataMain main;
    private static IReferenceQueryService query;

    @BeforeAll
    static void start() throws Exception {
        // One start serves every test, so the record counts asserted below assume the bundled data
        // plus whatever earlier tests added.
        main = RdsTestSupport.start(configDir, false);
        query = main.getInjector().getInstance(IReferenceQueryService.class);
    }

    @AfterAll
    static void stop() {
        main.close();
    }

    /**
     * Maps entities to their domain keys in the same order, so lists can be compared directly.
     */
    private static List<String> keys(List<? extends ReferenceEntity> entities) {
        return entities.stream().map(ReferenceEntity::getDomainKey).toList();
    }

    /**
     * Returns null for a null entity, so a failed fallback lookup compares as null instead of
     * throwing.
     */
    private static String key(ReferenceEntity entity) {
        return entity == null ? null : entity.getDomainKey();
    }

    @Test
    void findsEachTypeByItsDomainKey() {
        // Each typed finder returns the record for its own kind of key.
        assertEquals(List.of("Germany", "Duisburg", "Motor tanker", "Gas oil", "1230", "HBRTM"), List.of(query.findCountryByCode("DE").getNameEn(),
                query.findLocationBySrsCode("DEDUI05100RUHRO07800").getNameEn(), query.findVesselTypeByUNRec28("8020").getNameEn(),
                query.findNonDangerousGoodByHSCode("2710194100").getNameEn(), query.findDangerousGoodByAdnrCode("1230").getUNNr(),
                query.findReportingPointByTrafficCenter("VPBOT").getProviderId()));
        assertEquals(List.of("22T0", "BG", "HBRTM", "BE"), keys(List.of(query.findContainerTypeById("22T0"), query.findPackingTypeById("BG"),
                query.findProviderById("HBRTM"), query.findByDomainKey(Country.class, "BE"))));
        // The unknown key 9999 is dropped, and a set is compared because the result order is not
        // asserted.
        assertEquals(Set.of("8010", "8210"), Set.copyOf(keys(query.findByDomainKeys(VesselType.class, List.of("8010", "8210", "9999")))));
        // Compared as an ordered list, so this call must return its points in this order.
        assertEquals(List.of("RZDUI", "RZOBW"), keys(query.findReportingPointsByProviderId("WSVDE")));
    }

    @Test
    void fallbacksFindTheMoreGeneralRecord() {
        // Adds a location whose SRS code is a bare LOCODE, giving the location fallback a general
        // record for BEANR.
        Location bareLocode = new Location(false, DateTime.now());
        bareLocode.setSrsCode("BEANR");
        bareLocode.setLoCode("BEANR");
        bareLocode.setNameEn("Antwerp");
        bareLocode.setVersion(1);
        bareLocode.setPending(true);
        IReferenceUpdateFacade update = main.getInjector().getInstance(IReferenceUpdateFacade.class);
        update.persistMutations(EReferenceType.LOCATION, DateTime.now(), List.of(bareLocode), EPendingStatus.DELTA);
        update.processChangeset();

        // An exact HS code returns its own record. An unknown code falls back to a more general
        // one; for example, 2710999999 gives 2700000000.
        assertEquals("2710194100", key(query.findNonDangerousGoodByHSCodeUsingFallback("2710194100")));
        assertEquals("2700000000", key(query.findNonDangerousGoodByHSCodeUsingFallback("2710999999")));

        // An unknown SRS code falls back either to a known code (NLRTM99999WAALH00000 gives
        // NLRTM03961WAALH10020) or to the bare LOCODE record added above. When nothing matches,
        // the result is null.
        assertEquals("NLRTM03961WAALH10020", key(query.findLocationBySrsCodeUsingFallback("NLRTM03961WAALH10020")));
        assertEquals("NLRTM03961WAALH10020", key(query.findLocationBySrsCodeUsingFallback("NLRTM99999WAALH00000")));
        assertEquals("BEANR", key(query.findLocationBySrsCodeUsingFallback("BEANR00002NOORD00000")));
        assertNull(query.findLocationBySrsCodeUsingFallback("NLAMS00000XXXXX00000"));

        // An exact container id returns itself, while 45T1 falls back to 42T0 and 45G1 to 42G0.
        assertEquals("45R1", key(query.findContainerTypeByIdUsingFallback("45R1")));
        assertEquals("42T0", key(query.findContainerTypeByIdUsingFallback("45T1")));
        assertEquals("42G0", key(query.findContainerTypeByIdUsingFallback("45G1")));
    }

    @Test
    void fullUpdateDeletesARepeatedEntry() {
        // NL, DE and BE as bundled; LU twice and without version, so only the batch loop can find the repeat
        List<Country> changeset = Stream.of("NL", "DE", "BE", "LU", "LU").map(code -> {
            Country country = new Country(false, DateTime.now());
            country.setUNCountryCode(code);
            country.setVersion("LU".equals(code) ? null : 1);
            country.setPending(true);
            return country;
        }).toList();
        IReferenceUpdateFacade update = main.getInjector().getInstance(IReferenceUpdateFacade.class);
        // The changeset is persisted with FULL status. processChangeset must then finish within 20
        // seconds, or it is aborted preemptively and the test fails.
        update.persistMutations(EReferenceType.COUNTRY, DateTime.now(), changeset, EPendingStatus.FULL);
        assertTimeoutPreemptively(Duration.ofSeconds(20), update::processChangeset);

        // Only one LU record exists after processing, and DE keeps its bundled name even though
        // the changeset entry for DE carried none.
        assertEquals(List.of("LU"), keys(query.findByDomainKeys(Country.class, List.of("LU"))));
        assertEquals("Germany", query.findCountryByCode("DE").getNameEn());
    }

    @Test
    void dangerousGoodsMatchTheAdnOrTheImoWay() {
        // The ADN match with these values finds 1202, and the ADN match for 1203 finds nothing,
        // while the IMO match with three values does find 1203.
        assertEquals(List.of("1202"), keys(query.findDangerousGoodMatch(DangerousGoodMatch.adn("1202", "3", "F1", "III"))));
        assertEquals(List.of(), keys(query.findDangerousGoodMatch(DangerousGoodMatch.adn("1203", "3", "FT1", "II"))));
        assertEquals(List.of("1203"), keys(query.findDangerousGoodMatch(DangerousGoodMatch.imo("1203", "3", "II"))));
    }

    @Test
    void convoyTypesAndReportingPointsByTheLongestPrefix() {
        // 8210 is the only convoy type in the bundled data.
        assertEquals(List.of("8210"), keys(query.getAllConvoyTypes()));
        // A full code with two linked reporting points returns both, another code returns one, and
        // an unlinked code returns none.
        assertEquals(List.of("RZDUI", "RZOBW"), keys(query.findLinkedReportingPointsForSrsPrefix("DEDUI05100RUHRO07800")));
        assertEquals(List.of("RZOBW"), keys(query.findLinkedReportingPointsForSrsPrefix("DEKOB00000XXXXX00000")));
        assertEquals(List.of(), keys(query.findLinkedReportingPointsForSrsPrefix("NLRTM03961WAALH10020")));
    }

    @Test
    void criteriaSelectCurrentReferenceAndPersonalRecords() throws Exception {
        IReferenceCriteriaService criteria = main.getInjector().getInstance(IReferenceCriteriaService.class);
        // Each criterion is a lambda returning a Hibernate restriction on an entity property.
        // Together they select the non-convoy vessel types whose rpssId starts with 80.
        ICriterion notConvoy = () -> Restrictions.eq("convoy", false);
        ICriterion inland = () -> Restrictions.like("rpssId", "80%");
        assertEquals(Set.of("8010", "8020", "8030"), Set.copyOf(keys(criteria.findEntitiesByCriteria(VesselType.class, List.of(notConvoy, inland)))));

        IPersonalDataService data = main.getInjector().getInstance(IPersonalDataService.class);
        Hull hull = new Hull(false, DateTime.now());
        hull.setHullUid(HullUid.newKnown(EHullCode.ENI, "50000001"));
        hull.setName("Criteria");
        hull.setMode(ETransportMode.INLAND);
        // Renaming gives the hull a second version, but the criteria query returns only the
        // current one.
        data.saveHull(hull);
        Hull renamed = new Hull(false, DateTime.now());
        renamed.copyFrom(hull);
        renamed.setName("Criteria renamed");
        data.saveHull(renamed);
        List<Hull> found = criteria.findEntitiesByCriteria(Hull.class, List.of(() -> Restrictions.eq("identification", "50000001")));
        assertEquals(List.of("Criteria renamed"), found.stream().map(Hull::getName).toList());
    }
}
