/*
 * Turns each CSV row into a HullInfo and passes it to the personal data handler's importHull,
 * which creates, replaces or skips the stored hull according to the action the base importer
 * chooses. The code list and identification columns form the HullUid key and are read first; the
 * other columns are validated through Record and converted to numbers, booleans, dates, enums or
 * referenced entities. Country, location and vessel type come from the reference query service,
 * and the owner comes from stored addresses, so owners must exist before their hulls are imported.
 */
package nl.raldarel.bics2.refdata.csvimport;

import com.google.common.base.Strings;

import nl.raldarel.bics2.common.ValidationException;
import nl.raldarel.bics2.common.access.reference.CsvImportException;
import nl.raldarel.bics2.common.access.reference.IPersonalDataHandler;
import nl.raldarel.bics2.common.access.reference.IPersonalQueryService;
import nl.raldarel.bics2.common.access.reference.IReferenceQueryService;
import nl.raldarel.bics2.common.access.reference.ImportResult;
import nl.raldarel.bics2.common.entity.personal.Address;
import nl.raldarel.bics2.common.entity.personal.EFuelType;
import nl.raldarel.bics2.common.entity.personal.EHullCode;
import nl.raldarel.bics2.common.entity.personal.EHullTransportSelection;
import nl.raldarel.bics2.common.entity.personal.ETransportMode;
import nl.raldarel.bics2.common.entity.personal.Hull;
import nl.raldarel.bics2.common.entity.personal.HullInfo;
import nl.raldarel.bics2.common.entity.personal.HullUid;
import nl.raldarel.bics2.common.entity.refdata.Country;
import nl.raldarel.bics2.common.entity.refdata.Location;
import nl.raldarel.bics2.common.entity.refdata.VesselType;

public final class CsvHullImporter extends AbstractCsvImporter<Hull> {
    /**
     * Column header names; the measured columns carry their unit in the name, cm or kg.
     */
    private static final String ENTRY_OWNER_ADDRESS = "owner_address";
    private static final String ENTRY_DATE_OF_REGISTRATION = "date_of_registration";
    private static final String ENTRY_PLACE_OF_REGISTRATION = "place_of_registration";
    private static final String ENTRY_CALLSIGN = "call_sign";
    private static final String ENTRY_LENGTH_BOW_TO_BRIDGE = "length_bow_to_bridge_cm";
    private static final String ENTRY_DEAD_WEIGHT = "dead_weight_kg";
    private static final String ENTRY_DOUBLE_WALLED = "double_walled";
    private static final String ENTRY_CARGO_CAPACITY = "cargo_capacity_kg";
    private static final String ENTRY_DRAUGHT = "max_draught_cm";
    private static final String ENTRY_MODE = "mode";
    private static final String ENTRY_NATIONALITY = "nationality";
    private static final String ENTRY_NAME = "name";
    private static final String ENTRY_CODE_LIST = "code_list";
    private static final String ENTRY_ID = "identification";
    private static final String ENTRY_HEIGHT = "height_cm";
    private static final String ENTRY_WIDTH = "width_cm";
    private static final String ENTRY_LENGTH = "length_cm";
    private static final String ENTRY_TYPE = "type";
    private static final String ENTRY_FUEL_TYPE = "fuel_type";
    private static final String ENTRY_TRANSPORT_SELECTION = "transport_selection";

    /**
     * Resolves the country, registration location and vessel type codes.
     */
    private final IReferenceQueryService referenceQueryService;
    /**
     * Resolves the owner_address identification to a stored Address.
     */
    private final IPersonalQueryService personalQueryService;

    public CsvHullImporter(IPersonalDataHandler personalDataHandler, IReferenceQueryService referenceQueryService, IPersonalQueryService personalQueryService) {
        super(personalDataHandler);
        this.referenceQueryService = referenceQueryService;
        this.personalQueryService = personalQueryService;
    }

    @Override
    ImportResult<Hull> importRecord(Record record, IPersonalDataHandler.EExistingRecordAction existingRecordAction) throws CsvImportException, ValidationException {
        HullInfo hullInfo = createHullInfo(record);
        return personalDataHandler.importHull(hullInfo, existingRecordAction);
    }

    /**
     * The HullUid is built first because HullInfo takes it in its constructor; name is the only
     * other required field. Empty numeric, boolean and date cells become null, not zero or false.
     */
    private HullInfo createHullInfo(Record record) throws CsvImportException {
        HullUid hullUid = parseHullUid(record);
        HullInfo hullInfo = new HullInfo(hullUid);
        hullInfo.setMode(parseTransportMode(record));
        hullInfo.setName(record.validateRequired(ENTRY_NAME, 35).get(ENTRY_NAME));
        hullInfo.setType(findVesselType(record.get(ENTRY_TYPE)));
        // Whole centimetres only; a value such as 12.5 fails getInt and aborts the import.
        hullInfo.setLengthCm(record.getInt(ENTRY_LENGTH));
        hullInfo.setWidthCm(record.getInt(ENTRY_WIDTH));
        // Kilogram columns are parsed as long, so values beyond the int range, such as 3000000000,
        // are accepted.
        hullInfo.setCargoCapacityKg(record.getLong(ENTRY_CARGO_CAPACITY));
        hullInfo.setCallSign(record.validate(ENTRY_CALLSIGN, 7).get(ENTRY_CALLSIGN));
        hullInfo.setDeadWeightKg(record.getLong(ENTRY_DEAD_WEIGHT));
        hullInfo.setMaxDraughtCm(record.getInt(ENTRY_DRAUGHT));
        // Only the text true, in any case, gives true; any other non-empty text becomes false
        // without an error.
        hullInfo.setDoubleWalled(record.getBoolean(ENTRY_DOUBLE_WALLED));
        hullInfo.setPlaceOfRegistration(findLocation(record.get(ENTRY_PLACE_OF_REGISTRATION)));
        hullInfo.setDateOfRegistration(record.getLocalDate(ENTRY_DATE_OF_REGISTRATION));
        hullInfo.setCountryOfRegistration(findCountry(record.get(ENTRY_NATIONALITY)));
        // The owner must already be stored and findable by this identification, for example from
        // an earlier address import; otherwise the row fails.
        hullInfo.setOwnerAddress(findAddress(record.get(ENTRY_OWNER_ADDRESS)));
        hullInfo.setHeightCm(record.getInt(ENTRY_HEIGHT));
        hullInfo.setLengthBowToBridgeCm(record.getInt(ENTRY_LENGTH_BOW_TO_BRIDGE));
        hullInfo.setFuelType(parseFuelType(record));
        hullInfo.setTransportSelection(parseTransportSelection(record));
        return hullInfo;
    }

    /**
     * At most 9 characters; mapping the raw text, including the null from an empty cell, is left
     * to EHullTransportSelection.fromRawValue.
     */
    private EHullTransportSelection parseTransportSelection(Record record) throws CsvImportException {
        String transportSelection = record.validate(ENTRY_TRANSPORT_SELECTION, 9).get(ENTRY_TRANSPORT_SELECTION);
        return EHullTransportSelection.fromRawValue(transportSelection);
    }

    /**
     * At most 16 characters; the raw text, possibly null, is mapped by EFuelType.fromRawValue.
     */
    private EFuelType parseFuelType(Record record) throws CsvImportException {

        String fuelType = record.validate(ENTRY_FUEL_TYPE, 16).get(ENTRY_FUEL_TYPE);
        return EFuelType.fromRawValue(fuelType);
    }

    /**
     * Equal minimum and maximum make a non-empty mode exactly one character, so AB fails with a
     * length message before any mapping. An empty cell gives null, and a single character that
     * fromRawValue does not map raises Invalid mode.
     */
    private static ETransportMode parseTransportMode(Record record) throws CsvImportException {
        String transportModeString = record.validate(ENTRY_MODE, 1, 1).get(ENTRY_MODE);
        if (Strings.isNullOrEmpty(transportModeString)) {
            return null;
        }

        final ETransportMode mode = ETransportMode.fromRawValue(transportModeString);
        if (null == mode) {
            throw new CsvImportException(record.getRecordNumber(), "Invalid mode " + transportModeString);
        }

        return mode;
    }

    /**
     * The code list is resolved before the identification, so a bad code list is reported first.
     * The identification must be non-empty and at most 8 characters; an IllegalArgumentException
     * from HullUid.newKnown becomes a CsvImportException with its message and the row number.
     */
    private static HullUid parseHullUid(Record record) throws CsvImportException {
        EHullCode hullCode = getHullCode(record);
        String hullIdNr = record.validateRequired(ENTRY_ID, 8).get(ENTRY_ID);
        try {
            return HullUid.newKnown(hullCode, hullIdNr);
        } catch (IllegalArgumentException e) {
            throw new CsvImportException(record.getRecordNumber(), e.getMessage());
        }
    }

    /**
     * Up to 3 characters; when fromRawValue returns null, checkNotNull throws Could not find
     * code_list with the raw value.
     */
    private static EHullCode getHullCode(Record record) throws CsvImportException {
        String rawValue = record.validateRequired(ENTRY_CODE_LIST, 3).get(ENTRY_CODE_LIST);
        EHullCode hullCode = EHullCode.fromRawValue(rawValue);
        return checkNotNull(hullCode, ENTRY_CODE_LIST, rawValue);
    }

    /**
     * An empty cell means no owner; a non-empty identification with no stored address fails the
     * row.
     */
    private Address findAddress(String identification) {
        if (null == identification) {
            return null;
        }
        Address address = personalQueryService.findAddressByIdentification(identification);
        return checkNotNull(address, ENTRY_OWNER_ADDRESS, identification);
    }

    /**
     * Fills the country of registration from the nationality column, so an unknown code fails with
     * a message naming nationality.
     */
    private Country findCountry(String countryCode) {
        if (null == countryCode) {
            return null;
        }
        Country country = referenceQueryService.findCountryByCode(countryCode);
        return checkNotNull(country, ENTRY_NATIONALITY, countryCode);
    }

    /**
     * The place of registration is given as an SRS code and resolved through the reference
     * location data.
     */
    private Location findLocation(String srsCode) {
        if (null == srsCode) {
            return null;
        }
        Location location = referenceQueryService.findLocationBySrsCode(srsCode);
        return checkNotNull(location, ENTRY_PLACE_OF_REGISTRATION, srsCode);
    }

    /**
     * An empty type leaves it unset; otherwise the code must match a stored vessel type.
     */
    private VesselType findVesselType(String unRec28) {
        if (null == unRec28) {
            return null;
        }
        VesselType vesselType = referenceQueryService.findVesselTypeByUNRec28(unRec28);
        return checkNotNull(vesselType, ENTRY_TYPE, unRec28);
    }

}
