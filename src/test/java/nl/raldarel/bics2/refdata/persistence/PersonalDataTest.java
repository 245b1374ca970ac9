/*
 * Exercises the personal data services for hulls and addresses against one application shared by
 * all tests; a sender address is saved before any test runs. Helpers build unsaved hulls and
 * addresses that point at bundled reference records. Other helpers copy a stored record into a
 * fresh object, so saving the copy submits the same record again. The tests cover versioning on
 * save, the rules that refuse a save with a specific error, deletion, refreshing references after
 * a reference update, the query methods, and the import handler with its skip, update and replace
 * actions. Because the database is shared, each test uses its own hull numbers and address
 * identifications.
 */
package nl.raldarel.bics2.refdata.persistence;

import static nl.raldarel.bics2.common.access.reference.ERdsError.*;
import static nl.raldarel.bics2.common.access.reference.IPersonalDataHandler.EExistingRecordAction.*;
import static nl.raldarel.bics2.common.access.reference.ImportResult.EImportAction.*;
import static nl.raldarel.bics2.common.entity.personal.EAddressPurpose.ERINOT;
import static nl.raldarel.bics2.common.entity.personal.EAddressPurpose.HOME_ACCOUNT;
import static nl.raldarel.bics2.common.entity.personal.EHullCode.ENI;
import static nl.raldarel.bics2.common.entity.personal.EHullCode.IMO;
import static nl.raldarel.bics2.common.entity.personal.ETransportMode.INLAND;
import static nl.raldarel.bics2.common.entity.personal.ETransportMode.MARINE;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

import nl.raldarel.bics2.common.ValidationException;
import nl.raldarel.bics2.common.access.reference.ERdsError;
import nl.raldarel.bics2.common.access.reference.IPersonalDataHandler;
import nl.raldarel.bics2.common.access.reference.IPersonalDataHandlerSupplier;
import nl.raldarel.bics2.common.access.reference.IPersonalDataService;
import nl.raldarel.bics2.common.access.reference.IPersonalQueryService;
import nl.raldarel.bics2.common.access.reference.IReferenceQueryService;
import nl.raldarel.bics2.common.component.IComponentResources;
import nl.raldarel.bics2.common.entity.personal.Address;
import nl.raldarel.bics2.common.entity.personal.AddressInfo;
import nl.raldarel.bics2.common.entity.personal.EAddressPurpose;
import nl.raldarel.bics2.common.entity.personal.EHullCode;
import nl.raldarel.bics2.common.entity.personal.ETransportMode;
import nl.raldarel.bics2.common.entity.personal.Hull;
import nl.raldarel.bics2.common.entity.personal.HullInfo;
import nl.raldarel.bics2.common.entity.personal.HullUid;
import nl.raldarel.bics2.common.entity.refdata.Country;
import nl.raldarel.bics2.common.entity.refdata.EReferenceType;
import nl.raldarel.bics2.refdata.RdsTestSupport;
import nl.raldarel.bics2.refdata.entity.RefDataUpdateStatus.EPendingStatus;
import nl.raldarel.bics2.refdata.main.RefDataMain;
import nl.raldarel.bics2.refdata.persistence.access.IReferenceUpdateFacade;

import org.joda.time.DateTime;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.function.Executable;
import org.junit.jupiter.api.io.TempDir;

class PersonalDataTest {

    /**
     * Static, so one directory is shared by the whole class and exists before start runs.
     */
    @TempDir
    static Path configDir;

    private static RefDataMain main;
    private static IPersonalDataService data;
    private static IPersonalQueryService query;
    private static IReferenceQueryService reference;

    /**
     * The HOME_ACCOUNT address saved here is the sender that the address rule test, the query test
     * and the handler test rely on; each expects a second HOME_ACCOUNT address to be refused or
     * skipped.
     */
    @BeforeAll
    static void start() throws Exception {
        main = RdsTestSupport.start(configDir, false);
        data = main.getInjector().getInstance(IPersonalDataService.class);
        query = main.getInjector().getInstance(IPersonalQueryService.class);
        reference = main.getInjector().getInstance(IReferenceQueryService.class);
        data.saveAddress(address("SENDER", HOME_ACCOUNT));
    }

    @AfterAll
    static void stop() {
        main.close();
    }

    /**
     * Builds an unsaved hull whose nationality is NL. A null type code leaves the vessel type
     * empty instead of looking one up, which the rule tests use to avoid type checks.
     */
    private static Hull hull(EHullCode code, String number, String name, ETransportMode mode, String type) {
        Hull hull = new Hull(false, DateTime.now());
        hull.setHullUid(HullUid.newKnown(code, number));
        hull.setName(name);
        hull.setMode(mode);
        hull.setType(type == null ? null : reference.findVesselTypeByUNRec28(type));
        hull.setNationality(reference.findCountryByCode("NL"));
        return hull;
    }

    /**
     * Purposes are passed as varargs, so a call with none gives an empty purpose list.
     */
    private static Address address(String identification, EAddressPurpose... purposes) {
        Address address = new Address(false, DateTime.now());
        address.setIdentification(identification);
        address.setCountry(reference.findCountryByCode("NL"));
        address.setPurposes(List.of(purposes));
        return address;
    }

    /**
     * Copies a stored hull into a new object, so a test can change fields without altering the
     * instance it compares against; the tests expect the saved copy to keep the stored hull's
     * domain key.
     */
    private static Hull copy(Hull stored) {
        Hull copy = new Hull(false, DateTime.now());
        copy.copyFrom(stored);
        return copy;
    }

    /**
     * The address counterpart of the hull copy, used the same way for the address versioning and
     * rule tests.
     */
    private static Address copy(Address stored) {
        Address copy = new Address(false, DateTime.now());
        copy.copyFrom(stored);
        return copy;
    }

    /**
     * Runs the call, requires a ValidationException, and compares its error code, so a refusal
     * with any other error fails the test.
     */
    private static void assertError(ERdsError expected, Executable call) {
        assertEquals(expected, assertThrows(ValidationException.class, call).getError());
    }

    @Test
    void saveStoresANewVersionOnlyWhenTheContentChanged() throws Exception {
        // Saves a new hull and reloads it by domain key, so hull holds the stored primary key for
        // the comparisons that follow.
        Hull hull = query.findHullByDomainKey(data.saveHull(hull(ENI, "10000001", "Versioned", INLAND, "8010")).getDomainKey());
        // Saving an unchanged copy must not create a new version: the primary key found by domain
        // key stays the same.
        data.saveHull(copy(hull));
        assertEquals(hull.getPrimaryKey(), query.findHullByDomainKey(hull.getDomainKey()).getPrimaryKey());
        Hull changedHull = copy(hull);
        changedHull.setName("Versioned 2");
        // A changed name does create a new version, with the same domain key and a new primary
        // key. Only one hull with that key is listed as current.
        data.saveHull(changedHull);
        Hull currentHull = query.findHullByUid(HullUid.newKnown(ENI, "10000001"));
        assertEquals(List.of(hull.getDomainKey(), "Versioned 2"), List.of(currentHull.getDomainKey(), currentHull.getName()));
        assertNotEquals(hull.getPrimaryKey(), currentHull.getPrimaryKey());
        assertEquals(1, query.getAllHulls().stream().filter(h -> h.getDomainKey().equals(hull.getDomainKey())).count());

        // The same pattern for addresses: an unchanged copy keeps the primary key, and a changed
        // city gives a new one under the same domain key.
        Address address = query.findAddressByDomainKey(data.saveAddress(address("VERSIONED")).getDomainKey());
        data.saveAddress(copy(address));
        assertEquals(address.getPrimaryKey(), query.findAddressByDomainKey(address.getDomainKey()).getPrimaryKey());
        Address changedAddress = copy(address);
        changedAddress.setCity("Delft");
        data.saveAddress(changedAddress);
        Address currentAddress = query.findAddressByIdentification("VERSIONED");
        assertEquals(List.of(address.getDomainKey(), "Delft"), List.of(currentAddress.getDomainKey(), currentAddress.getCity()));
        assertNotEquals(address.getPrimaryKey(), currentAddress.getPrimaryKey());
    }

    @Test
    void hullRulesRefuseWithTheirError() throws Exception {
        // This save takes ENI 10000002, so the next save with the same uid is refused as a
        // duplicate.
        data.saveHull(hull(ENI, "10000002", "Original", INLAND, null));
        assertError(DUPLICATE_HULL_UID, () -> data.saveHull(hull(ENI, "10000002", "Copy", INLAND, null)));
        // An IMO code is refused for an INLAND hull and an ENI code for a MARINE hull, both with
        // INVALID_HULL_CODELIST.
        assertError(INVALID_HULL_CODELIST, () -> data.saveHull(hull(IMO, "1000003", "Imo inland", INLAND, null)));
        assertError(INVALID_HULL_CODELIST, () -> data.saveHull(hull(ENI, "10000004", "Eni marine", MARINE, null)));
        // Vessel type 1500 is refused for an inland hull. The null lookup shows that a refused
        // save stores nothing.
        assertError(INVALID_HULL_TYPE, () -> data.saveHull(hull(ENI, "10000005", "Maritime type", INLAND, "1500")));
        assertNull(query.findHullByUid(HullUid.newKnown(ENI, "10000005")));
    }

    @Test
    void addressRulesRefuseWithTheirError() throws Exception {
        data.saveAddress(address("DUPLICATE"));
        // Identifications must be unique, and a second HOME_ACCOUNT address is refused while
        // SENDER exists.
        assertError(DUPLICATE_ADDRESS_ID, () -> data.saveAddress(address("DUPLICATE")));
        assertError(SENDER_ADDRESS_ALREADY_EXISTS, () -> data.saveAddress(address("SECOND SENDER", HOME_ACCOUNT)));
        // Dropping HOME_ACCOUNT from the only sender is refused, and so is deleting it. The last
        // check shows the stored sender still has just HOME_ACCOUNT.
        Address withoutHomeAccount = copy(query.getSenderAddress());
        withoutHomeAccount.setPurposes(List.of(ERINOT));
        assertError(AT_LEAST_ONE_SENDER_ADDRESS_NEEDED, () -> data.saveAddress(withoutHomeAccount));
        assertError(AT_LEAST_ONE_SENDER_ADDRESS_NEEDED, () -> data.deleteAddress(query.getSenderAddress()));
        assertEquals(Set.of(HOME_ACCOUNT), query.findAddressByIdentification("SENDER").getPurposes());
    }

    @Test
    void deleteErasesTheHullAndTheAddress() throws Exception {
        // The hull first owns the address, then a new version without an owner is saved; the hull
        // is deleted before the address.
        Address address = data.saveAddress(address("DELETED"));
        Hull hull = hull(ENI, "10000006", "Deleted", INLAND, null);
        hull.setOwnerAddress(address);
        Hull withoutOwner = copy(data.saveHull(hull));
        withoutOwner.setOwnerAddress(null);
        data.saveHull(withoutOwner);
        // The sleep ensures the deletion's modification time is at least a few milliseconds later
        // than the recorded time, so isAfter can hold.
        DateTime hullTime = query.getLastModifiedHullTime();
        Thread.sleep(10);
        data.deleteHull(withoutOwner);
        data.deleteAddress(address);
        assertNull(query.findHullByDomainKey(hull.getDomainKey()));
        assertNull(query.findAddressByIdentification("DELETED"));
        // A deleted address no longer comes back from a lookup by its domain key.
        assertEquals(List.of(), query.findByDomainKeys(Address.class, List.of(address.getDomainKey())));
        // Deleting a hull advances the last modified hull time.
        assertTrue(query.getLastModifiedHullTime().isAfter(hullTime));
        // The new domain key is parsed as a number and must exceed the primary key held by
        // withoutOwner; newKey is the failure message.
        String newKey = data.saveHull(hull(ENI, "10000010", "After deleted", INLAND, null)).getDomainKey();
        assertTrue(Long.parseLong(newKey) > withoutOwner.getPrimaryKey(), newKey);
    }

    @Test
    void refreshPointsHullsAndAddressesAtTheCurrentReferenceRecords() throws Exception {
        Hull hull = hull(ENI, "10000007", "Refreshed", INLAND, "8010");
        hull.setOwnerAddress(data.saveAddress(address("REFRESHED")));
        String hullKey = data.saveHull(hull).getDomainKey();
        // A second NL version is persisted as a pending delta and then processed, which makes it
        // the current country while the hull still refers to the old record.
        Country oldNl = reference.findCountryByCode("NL");
        Country newNl = new Country(false, DateTime.now());
        newNl.setUNCountryCode("NL");
        newNl.setNameEn("Netherlands, version 2");
        newNl.setVersion(oldNl.getVersion() + 1);
        newNl.setPending(true);
        IReferenceUpdateFacade update = main.getInjector().getInstance(IReferenceUpdateFacade.class);
        update.persistMutations(EReferenceType.COUNTRY, DateTime.now(), List.of(newNl), EPendingStatus.DELTA);
        update.processChangeset();
        Country currentNl = reference.findCountryByCode("NL");
        assertEquals("Netherlands, version 2", currentNl.getNameEn());
        // Before the refresh, the hull's nationality is still the old country record.
        assertEquals(oldNl.getPrimaryKey(), query.findHullByDomainKey(hullKey).getNationality().getPrimaryKey());

        // After the refresh, the hull's nationality and the owner's country both point at the
        // current NL record, and the hull's owner link points at the current owner record.
        data.refreshPersonalData();

        Hull refreshedHull = query.findHullByDomainKey(hullKey);
        Address refreshedOwner = query.findAddressByIdentification("REFRESHED");
        assertEquals(currentNl.getPrimaryKey(), refreshedHull.getNationality().getPrimaryKey());
        assertEquals(currentNl.getPrimaryKey(), refreshedOwner.getCountry().getPrimaryKey());
        assertEquals(refreshedOwner.getPrimaryKey(), refreshedHull.getOwnerAddress().getPrimaryKey());
    }

    @Test
    void queriesFindHullsAndAddresses() throws Exception {
        Address address = data.saveAddress(address("QUERIED"));
        // IMO with MARINE and type 1500 is the combination that is valid here, unlike the inland
        // hull in the rule test.
        Hull hull = data.saveHull(hull(IMO, "1000008", "Queried", MARINE, "1500"));
        String key = hull.getDomainKey();
        assertEquals(key, query.findHullByUid(HullUid.newKnown(IMO, "1000008")).getDomainKey());
        // A hull can also be found by an unknown-code uid built from its name.
        assertEquals(key, query.findHullByUid(HullUid.newUnknown("Queried")).getDomainKey());
        assertNull(query.findHullByUid(HullUid.newKnown(IMO, "9999999")));
        assertEquals(List.of("Queried", "Queried"), List.of(query.findHullByDomainKey(key).getName(), query.findByDomainKey(Hull.class, key).getName()));
        // An unknown key in findByDomainKeys is skipped rather than returned as null.
        assertEquals(List.of("QUERIED"), query.findByDomainKeys(Address.class, List.of(address.getDomainKey(), "no such key"))
                .stream().map(Address::getIdentification).toList());
        assertEquals("QUERIED", query.findAddressByDomainKey(address.getDomainKey()).getIdentification());
        assertEquals(address.getDomainKey(), query.findAddressByIdentification("QUERIED").getDomainKey());
        assertEquals("SENDER", query.getSenderAddress().getIdentification());
        // The last modified hull time equals the time of the most recent hull save, which is this
        // one.
        assertEquals(hull.getLastModified().getMillis(), query.getLastModifiedHullTime().getMillis());
    }

    @Test
    void handlerImportsAnAddressAndAHull() throws Exception {
        IPersonalDataHandlerSupplier supplier = main.getInjector().getInstance(IPersonalDataHandlerSupplier.class);
        // The handler is built through the component resources accessor around the supplier's
        // create method, not taken from the injector.
        IPersonalDataHandler handler = main.getInjector().getInstance(IComponentResources.class)
                .createAccessor(supplier::create, IPersonalDataHandler.class);

        AddressInfo address = new AddressInfo("HANDLED");
        address.setOrganization("Handled BV");
        // A new address given no purposes is stored with ERINOT as its only purpose.
        assertEquals(CREATED, handler.importAddress(address, UPDATE).getAction());
        assertEquals(Set.of(ERINOT), query.findAddressByIdentification("HANDLED").getPurposes());
        // The second info carries only a city. SKIP leaves the existing address alone, UPDATE
        // merges the city, and a repeated UPDATE reports NO_CHANGE.
        AddressInfo city = new AddressInfo("HANDLED");
        city.setCity("Delft");
        assertEquals(SKIPPED, handler.importAddress(city, SKIP).getAction());
        assertEquals(UPDATED, handler.importAddress(city, UPDATE).getAction());
        assertEquals(NO_CHANGE, handler.importAddress(city, UPDATE).getAction());
        // UPDATE keeps the organization from the first import because the second info does not set
        // one.
        assertEquals("Handled BV", query.findAddressByIdentification("HANDLED").getOrganization());
        // REPLACE overwrites the whole record, so the organization becomes null; it reports
        // UPDATED even though the city did not change.
        assertEquals(UPDATED, handler.importAddress(city, REPLACE).getAction());
        Address replaced = query.findAddressByIdentification("HANDLED");
        assertEquals(Arrays.asList("Delft", null), Arrays.asList(replaced.getCity(), replaced.getOrganization()));
        AddressInfo sender = new AddressInfo("OTHER SENDER");
        sender.setPurposes(List.of(HOME_ACCOUNT));
        // Importing a second HOME_ACCOUNT address is SKIPPED rather than failing, and nothing is
        // stored.
        assertEquals(SKIPPED, handler.importAddress(sender, REPLACE).getAction());
        assertNull(query.findAddressByIdentification("OTHER SENDER"));

        HullUid uid = HullUid.newKnown(ENI, "10000009");
        HullInfo hull = new HullInfo(uid);
        hull.setName("Handled");
        hull.setType(reference.findVesselTypeByUNRec28("8020"));
        // A hull with an inland vessel type and no mode set is created with mode INLAND.
        assertEquals(CREATED, handler.importHull(hull, REPLACE).getAction());
        assertEquals(INLAND, query.findHullByUid(uid).getMode());
        HullInfo length = new HullInfo(uid);
        length.setLengthCm(8600);
        // The length-only info repeats the address pattern: SKIP reports SKIPPED, while UPDATE
        // adds the length and keeps the name.
        assertEquals(SKIPPED, handler.importHull(length, SKIP).getAction());
        assertEquals(UPDATED, handler.importHull(length, UPDATE).getAction());
        assertEquals(List.of("Handled", 8600), List.of(query.findHullByUid(uid).getName(), query.findHullByUid(uid).getLengthCm()));
        // Importing the original info with UPDATE changes nothing. REPLACE then clears the length,
        // which that info does not carry.
        assertEquals(NO_CHANGE, handler.importHull(hull, UPDATE).getAction());
        assertEquals(UPDATED, handler.importHull(hull, REPLACE).getAction());
        assertNull(query.findHullByUid(uid).getLengthCm());
    }
}
