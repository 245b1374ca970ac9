/*
 * Holds one stored version of an address, either an organisation or a person. Its functions and
 * purposes go to the database through the two nested converters, each as a single text column. The
 * setters for those collections replace the field with a fresh list or EnumSet, so a caller never
 * shares the stored collection, and the getters hand out read-only views. copyFrom moves content
 * from one version to another, while the primary key, erased flag and lastModified of the target
 * stay, so a stored version can be refreshed in place.
 */
package nl.raldarel.bics2.common.entity.personal;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import javax.persistence.AttributeConverter;
import javax.persistence.Convert;
import javax.persistence.Converter;
import javax.persistence.Entity;
import javax.persistence.ManyToOne;

import nl.raldarel.bics2.common.entity.refdata.Country;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;

/**
 * One version of an address of the user: an organisation or a person, identified by its
 * identification. Purposes and functions are each stored in one column as comma-separated names.
 */
@Entity
public class Address extends PersonalEntity {

    /**
     * getExternalKey returns this field as the external key, and nothing here checks it for null
     * or format.
     */
    private String identification;
    private String organization;
    private String familyName;
    private String givenName;
    private String gender;
    private String street;
    private String zipCode;
    private String city;
    /**
     * Country and nationality refer to stored Country records rather than copies of them, so after
     * copyFrom both versions point at the same records.
     */
    @ManyToOne
    private Country country;
    private String emailAddress;
    private String ediMailbox;
    private String telephone;
    private String telefax;
    private String vatNumber;
    @ManyToOne
    private Country nationality;
    private String rank;
    private LocalDate dateOfBirth;
    private String placeOfBirth;
    private String countryOfBirth;
    private String passport;
    private String identityCard;
    private String seamansBook;
    /**
     * Kept as a List, so order and duplicates survive a round trip: [CARRIER, SKIPPER, CARRIER] is
     * stored as CARRIER,SKIPPER,CARRIER and read back the same.
     */
    @Convert(converter = FunctionsConverter.class)
    private List<EAddressFunction> functions = new ArrayList<>();
    /**
     * Kept as an EnumSet, so duplicates collapse and the column lists names in enum declaration
     * order: purposes added as ERINOT and then HOME_ACCOUNT are stored as HOME_ACCOUNT,ERINOT.
     */
    @Convert(converter = PurposesConverter.class)
    private Set<EAddressPurpose> purposes = EnumSet.noneOf(EAddressPurpose.class);

    protected Address() {
        // hibernate
    }

    /**
     * The new address starts with no functions and no purposes, from the field initialisers; the
     * erased flag and timestamp go to the superclass constructor.
     */
    public Address(boolean erased, DateTime lastModified) {
        super(erased, lastModified);
    }

    /**
     * Copies the domain key and all content of the other address; primary key, erased and
     * lastModified stay.
     */
    public void copyFrom(Address other) {
        // The domain key is copied as well, so both versions carry the same domain key, as
        // versions of one entity do.
        setDomainKey(other.getDomainKey());
        identification = other.identification;
        organization = other.organization;
        familyName = other.familyName;
        givenName = other.givenName;
        gender = other.gender;
        street = other.street;
        zipCode = other.zipCode;
        city = other.city;
        country = other.country;
        emailAddress = other.emailAddress;
        ediMailbox = other.ediMailbox;
        telephone = other.telephone;
        telefax = other.telefax;
        vatNumber = other.vatNumber;
        nationality = other.nationality;
        rank = other.rank;
        dateOfBirth = other.dateOfBirth;
        placeOfBirth = other.placeOfBirth;
        countryOfBirth = other.countryOfBirth;
        passport = other.passport;
        identityCard = other.identityCard;
        seamansBook = other.seamansBook;
        // These go through the setters, so this address gets its own copies, and a later change to
        // the other address's functions or purposes does not reach this one.
        setFunctions(other.functions);
        setPurposes(other.purposes);
    }

    /**
     * @return the identification
     */
    @Override
    public String getExternalKey() {
        // The identification alone forms the external key, so an address without one has a null
        // key.
        return identification;
    }

    public String getIdentification() {
        return identification;
    }

    public void setIdentification(String identification) {
        this.identification = identification;
    }

    public String getOrganization() {
        return organization;
    }

    public void setOrganization(String organization) {
        this.organization = organization;
    }

    public String getFamilyName() {
        return familyName;
    }

    public void setFamilyName(String familyName) {
        this.familyName = familyName;
    }

    public String getGivenName() {
        return givenName;
    }

    public void setGivenName(String givenName) {
        this.givenName = givenName;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getZipCode() {
        return zipCode;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public Country getCountry() {
        return country;
    }

    public void setCountry(Country country) {
        this.country = country;
    }

    public String getEmailAddress() {
        return emailAddress;
    }

    public void setEmailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
    }

    public String getEdiMailbox() {
        return ediMailbox;
    }

    public void setEdiMailbox(String ediMailbox) {
        this.ediMailbox = ediMailbox;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getTelefax() {
        return telefax;
    }

    public void setTelefax(String telefax) {
        this.telefax = telefax;
    }

    public String getVatNumber() {
        return vatNumber;
    }

    public void setVatNumber(String vatNumber) {
        this.vatNumber = vatNumber;
    }

    public Country getNationality() {
        return nationality;
    }

    public void setNationality(Country nationality) {
        this.nationality = nationality;
    }

    public String getRank() {
        return rank;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public LocalDate getDateOfBirth() {
        return dateOfBirth;
    }

    public void setDateOfBirth(LocalDate dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public String getPlaceOfBirth() {
        return placeOfBirth;
    }

    public void setPlaceOfBirth(String placeOfBirth) {
        this.placeOfBirth = placeOfBirth;
    }

    public String getCountryOfBirth() {
        return countryOfBirth;
    }

    public void setCountryOfBirth(String countryOfBirth) {
        this.countryOfBirth = countryOfBirth;
    }

    public String getPassport() {
        return passport;
    }

    public void setPassport(String passport) {
        this.passport = passport;
    }

    public String getIdentityCard() {
        return identityCard;
    }

    public void setIdentityCard(String identityCard) {
        this.identityCard = identityCard;
    }

    public String getSeamansBook() {
        return seamansBook;
    }

    public void setSeamansBook(String seamansBook) {
        this.seamansBook = seamansBook;
    }

    /**
     * @return the functions, never null
     */
    public List<EAddressFunction> getFunctions() {
        // Returns a read-only view of the live list, which shows later changes made here until
        // setFunctions swaps in a new list; add or remove on the view throws
        // UnsupportedOperationException.
        return Collections.unmodifiableList(functions);
    }

    /**
     * Stores a copy; null means no functions.
     */
    public void setFunctions(Collection<EAddressFunction> functions) {
        // Copying breaks any link to the caller's collection; null becomes an empty list rather
        // than null, so getFunctions and the converter get no null from here.
        this.functions = functions == null ? new ArrayList<>() : new ArrayList<>(functions);
    }

    /**
     * @return the purposes, never null
     */
    public Set<EAddressPurpose> getPurposes() {
        return Collections.unmodifiableSet(purposes);
    }

    /**
     * Stores a copy; null means no purposes.
     */
    public void setPurposes(Collection<EAddressPurpose> purposes) {
        // A new EnumSet is built each time, so duplicates in the given collection drop out:
        // [ERINOT, ERINOT] leaves a single ERINOT.
        this.purposes = EnumSet.noneOf(EAddressPurpose.class);
        if (purposes != null) {
            this.purposes.addAll(purposes);
        }
    }

    /**
     * Stores the functions as their comma-separated names; a null or empty column gives no
     * functions.
     */
    @Converter
    public static final class FunctionsConverter implements AttributeConverter<List<EAddressFunction>, String> {

        @Override
        public String convertToDatabaseColumn(List<EAddressFunction> functions) {
            // Joins the names with commas and no spaces, so an empty list gives an empty string,
            // which convertToEntityAttribute reads back as no functions.
            return functions == null ? null : functions.stream().map(Enum::name).collect(Collectors.joining(","));
        }

        @Override
        public List<EAddressFunction> convertToEntityAttribute(String column) {
            List<EAddressFunction> functions = new ArrayList<>();
            if (column != null && !column.isEmpty()) {
                // Each part must be an exact constant name: an unknown or empty part, such as the
                // middle one in CARRIER,,SKIPPER or a name with a stray space, makes valueOf throw
                // IllegalArgumentException.
                Arrays.stream(column.split(",")).map(EAddressFunction::valueOf).forEach(functions::add);
            }
            return functions;
        }
    }

    /**
     * Stores the purposes as their comma-separated names; a null or empty column gives no
     * purposes.
     */
    @Converter
    public static final class PurposesConverter implements AttributeConverter<Set<EAddressPurpose>, String> {

        @Override
        public String convertToDatabaseColumn(Set<EAddressPurpose> purposes) {
            // Iterates the set, so an EnumSet is written in declaration order, and an empty set
            // gives an empty string.
            return purposes == null ? null : purposes.stream().map(Enum::name).collect(Collectors.joining(","));
        }

        @Override
        public Set<EAddressPurpose> convertToEntityAttribute(String column) {
            Set<EAddressPurpose> purposes = EnumSet.noneOf(EAddressPurpose.class);
            if (column != null && !column.isEmpty()) {
                // Parses like the functions column but into an EnumSet, so a column that names a
                // purpose twice reads back with it once; an unknown name throws
                // IllegalArgumentException.
                Arrays.stream(column.split(",")).map(EAddressPurpose::valueOf).forEach(purposes::add);
            }
            return purposes;
        }
    }
}
