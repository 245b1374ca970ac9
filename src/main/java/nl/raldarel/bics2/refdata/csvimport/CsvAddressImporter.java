/*
 * Turns each CSV row into an AddressInfo and passes it to the personal data handler, which
 * creates, replaces or skips the stored address; the abstract base runs the row loop and counts
 * the results. createAddressInfo reads the columns in a fixed order, each through Record's
 * validate or validateRequired for length and control-character checks, and resolves country codes
 * through the reference query service. Any failure ends the whole import: CsvImportException
 * propagates directly, and the base wraps an IllegalArgumentException from a failed lookup or
 * unknown enum name with the row number.
 */
package nl.raldarel.bics2.refdata.csvimport;

import com.google.common.base.Splitter;
import com.google.common.base.Strings;

import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import nl.raldarel.bics2.common.ValidationException;
import nl.raldarel.bics2.common.access.reference.CsvImportException;
import nl.raldarel.bics2.common.access.reference.IPersonalDataHandler;
import nl.raldarel.bics2.common.access.reference.IReferenceQueryService;
import nl.raldarel.bics2.common.access.reference.ImportResult;
import nl.raldarel.bics2.common.entity.personal.Address;
import nl.raldarel.bics2.common.entity.personal.AddressInfo;
import nl.raldarel.bics2.common.entity.personal.EAddressFunction;
import nl.raldarel.bics2.common.entity.personal.EAddressPurpose;
import nl.raldarel.bics2.common.entity.refdata.Country;

public final class CsvAddressImporter extends AbstractCsvImporter<Address> {

    /**
     * Column header names; fields are read by name, so each must match the header row exactly.
     */
    private static final String ENTRY_SEAMANS_BOOK = "seamans_book";
    private static final String ENTRY_IDENTITY_CARD = "identity_card";
    private static final String ENTRY_PASSPORT = "passport";
    private static final String ENTRY_INVOICE_NUMBER = "invoice_number";
    private static final String ENTRY_VAT_NUMBER = "vat_number";
    private static final String ENTRY_MOBILE = "mobile";
    private static final String ENTRY_TELEFAX = "telefax";
    private static final String ENTRY_EMAIL_ADDRESS = "email_address";
    private static final String ENTRY_EDI_MAILBOX = "edi_mailbox";
    private static final String ENTRY_COUNTRY_OF_BIRTH = "country_of_birth";
    private static final String ENTRY_PLACE_OF_BIRTH = "place_of_birth";
    private static final String ENTRY_DATE_OF_BIRTH = "date_of_birth";
    private static final String ENTRY_RANK = "rank";
    private static final String ENTRY_COUNTRY = "country";
    private static final String ENTRY_ZIP_CODE = "zip_code";
    private static final String ENTRY_CITY = "city";
    private static final String ENTRY_STREET = "street";
    private static final String ENTRY_TELEPHONE = "telephone";
    private static final String ENTRY_ORGANIZATION = "organization";
    private static final String ENTRY_GENDER = "gender";
    private static final String ENTRY_GIVEN_NAME = "given_name";
    private static final String ENTRY_FAMILY_NAME = "family_name";
    private static final String ENTRY_ID = "identification";
    private static final String ENTRY_NATIONALITY = "nationality";
    private static final String ENTRY_FUNCTIONS = "functions";
    private static final String ENTRY_PURPOSES = "purposes";

    /**
     * Used only to resolve country and nationality codes to Country entities.
     */
    private final IReferenceQueryService referenceQueryService;

    public CsvAddressImporter(IPersonalDataHandler personalDataHandler, IReferenceQueryService referenceQueryService) {
        super(personalDataHandler);
        this.referenceQueryService = referenceQueryService;
    }

    /**
     * Called by the base loop once per row; the action tells importAddress what to do when the
     * address already exists.
     */
    @Override
    ImportResult<Address> importRecord(Record record, IPersonalDataHandler.EExistingRecordAction existingRecordAction) throws CsvImportException, ValidationException {
        AddressInfo addressInfo = createAddressInfo(record);
        return personalDataHandler.importAddress(addressInfo, existingRecordAction);
    }

    /**
     * The identification is the only required field, non-empty and at most 35 characters; every
     * other field may be empty, which the CSV format turns into null. Reading stops at the first
     * failing field.
     */
    private AddressInfo createAddressInfo(Record record) throws CsvImportException {
        AddressInfo addressInfo = new AddressInfo(record.validateRequired(ENTRY_ID, 35).get(ENTRY_ID));
        addressInfo.setFamilyName(record.validate(ENTRY_FAMILY_NAME, 35).get(ENTRY_FAMILY_NAME));
        addressInfo.setGivenName(record.validate(ENTRY_GIVEN_NAME, 35).get(ENTRY_GIVEN_NAME));
        addressInfo.setGender(record.validate(ENTRY_GENDER, 35).get(ENTRY_GENDER));
        addressInfo.setOrganization(record.validate(ENTRY_ORGANIZATION, 35).get(ENTRY_ORGANIZATION));
        addressInfo.setStreet(record.validate(ENTRY_STREET, 35).get(ENTRY_STREET));
        addressInfo.setCity(record.validate(ENTRY_CITY, 35).get(ENTRY_CITY));
        // Country and nationality are looked up by code, while country_of_birth is kept as a raw
        // string of at most two characters without any lookup.
        addressInfo.setCountry(findCountry(record.get(ENTRY_COUNTRY), ENTRY_COUNTRY));
        addressInfo.setCountryOfBirth(record.validate(ENTRY_COUNTRY_OF_BIRTH, 2).get(ENTRY_COUNTRY_OF_BIRTH));
        addressInfo.setEdiMailbox(record.validate(ENTRY_EDI_MAILBOX, 70).get(ENTRY_EDI_MAILBOX));
        addressInfo.setEmail(record.validate(ENTRY_EMAIL_ADDRESS, 68).get(ENTRY_EMAIL_ADDRESS));
        addressInfo.setTelephone(getTelephone(record));
        addressInfo.setTelefax(record.validate(ENTRY_TELEFAX, 70).get(ENTRY_TELEFAX));
        addressInfo.setVatNumber(getVatNumber(record));
        addressInfo.setRank(record.validate(ENTRY_RANK, 255).get(ENTRY_RANK));
        addressInfo.setZipCode(record.validate(ENTRY_ZIP_CODE, 9).get(ENTRY_ZIP_CODE));
        addressInfo.setPlaceOfBirth(record.validate(ENTRY_PLACE_OF_BIRTH, 255).get(ENTRY_PLACE_OF_BIRTH));
        // Expects yyyy-MM-dd; an empty cell gives null.
        addressInfo.setDateOfBirth(record.getLocalDate(ENTRY_DATE_OF_BIRTH));
        addressInfo.setNationality(findCountry(record.get(ENTRY_NATIONALITY), ENTRY_NATIONALITY));
        addressInfo.setFunctions(parseFunctions(record));
        addressInfo.setPassport(record.validate(ENTRY_PASSPORT, 35).get(ENTRY_PASSPORT));
        addressInfo.setIdentityCard(record.validate(ENTRY_IDENTITY_CARD, 35).get(ENTRY_IDENTITY_CARD));
        addressInfo.setSeamansBook(record.validate(ENTRY_SEAMANS_BOOK, 35).get(ENTRY_SEAMANS_BOOK));
        addressInfo.setPurposes(parsePurposes(record));
        return addressInfo;
    }

    /**
     * Falls back to mobile only when telephone is empty: an empty telephone with mobile 0612345678
     * stores the mobile number, while a filled telephone ignores mobile entirely. The mobile
     * column may be missing from the header.
     */
    private String getTelephone(Record record) throws CsvImportException {

        String telephone = record.validate(ENTRY_TELEPHONE, 70).get(ENTRY_TELEPHONE);
        if (!Strings.isNullOrEmpty(telephone)) {
            return telephone;
        }

        return record.isFieldPresent(ENTRY_MOBILE) ? record.validate(ENTRY_MOBILE, 70).get(ENTRY_MOBILE) : null;
    }

    /**
     * A present vat_number column wins even when its cell is empty, which gives null with no
     * fallback; invoice_number is read only when the vat_number column is missing from the header.
     */
    private String getVatNumber(Record record) throws CsvImportException {

        if (record.isFieldPresent(ENTRY_VAT_NUMBER)) {
            return record.validate(ENTRY_VAT_NUMBER, 25).get(ENTRY_VAT_NUMBER);
        }

        return record.validate(ENTRY_INVOICE_NUMBER, 25).get(ENTRY_INVOICE_NUMBER);
    }

    /**
     * Splits the cell on commas and maps each piece to an EAddressFunction by exact constant name,
     * case and spaces included, because nothing is trimmed. An empty cell gives an empty list.
     * Unlike purposes, this column is read without a presence check.
     */
    private static List<EAddressFunction> parseFunctions(Record record) {
        String value = record.get(ENTRY_FUNCTIONS);
        if(value == null) {
            return Collections.emptyList();
        }
        return Splitter.on(',').splitToList(value).stream().map(CsvAddressImporter::parseAddressFunction).collect(Collectors.toList());
    }

    /**
     * Rethrows with the offending entry in the message; the base importer wraps it into a
     * CsvImportException carrying the row number.
     */
    private static EAddressFunction parseAddressFunction(String toParse) {
        try {
           return EAddressFunction.valueOf(toParse);
        } catch(IllegalArgumentException e) {
            throw new IllegalArgumentException("Entry in functions is unknown: " + toParse, e);
        }
    }

    /**
     * Same splitting and exact name matching as parseFunctions, but a purposes column missing from
     * the header gives an empty list, just as an empty cell does.
     */
    private static List<EAddressPurpose> parsePurposes(Record record) {
        String value = record.isFieldPresent(ENTRY_PURPOSES) ? record.get(ENTRY_PURPOSES) : null;
        if(value == null) {
            return Collections.emptyList();
        }
        return Splitter.on(',').splitToList(value).stream().map(CsvAddressImporter::parseAddressPurpose).collect(Collectors.toList());
    }

    private static EAddressPurpose parseAddressPurpose(String toParse) {
        try {
            return EAddressPurpose.valueOf(toParse);
        } catch(IllegalArgumentException e) {
            throw new IllegalArgumentException("Entry in purposes is unknown: " + toParse, e);
        }
    }

    /**
     * A null code means the cell was empty and leaves the field unset; a code the reference data
     * does not know raises IllegalArgumentException naming the column and code, which aborts the
     * import at this row.
     */
    private Country findCountry(String countryCode, String field) {
        if (null == countryCode) {
            return null;
        }
        Country country = referenceQueryService.findCountryByCode(countryCode);
        return checkNotNull(country, field, countryCode);
    }
}
