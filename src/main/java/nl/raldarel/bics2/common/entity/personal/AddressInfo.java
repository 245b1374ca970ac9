/*
 * Carries the data of one address to import: the identification is fixed at construction and every
 * other field is optional. Nothing is checked or copied here, and each setter stores exactly what
 * it gets. So null is the only marker for "not given", and an empty string or an empty list counts
 * as given.
 */
package nl.raldarel.bics2.common.entity.personal;

import java.util.List;

import nl.raldarel.bics2.common.entity.refdata.Country;

import org.joda.time.LocalDate;

/**
 * The data of an address to import; a null field means "not given".
 */
public final class AddressInfo {

    /**
     * Final and set only by the constructor, so it cannot change after creation; a null
     * identification is accepted.
     */
    private final String identification;
    private String organization;
    private String email;
    /**
     * Country and nationality hold Country objects rather than codes, so a caller looks them up
     * before setting them.
     */
    private Country country;
    private String city;
    private String street;
    private String zipCode;
    private String ediMailbox;
    private String telephone;
    private String telefax;
    private String familyName;
    private String givenName;
    private String gender;
    private Country nationality;
    private String rank;
    private LocalDate dateOfBirth;
    private String placeOfBirth;
    private String countryOfBirth;
    private String vatNumber;
    private String passport;
    private String identityCard;
    private String seamansBook;
    /**
     * Stored as the caller's own list rather than a copy, so changes the caller makes afterwards
     * show here. Null means not given, whereas Address.setFunctions would turn null into an empty
     * list, so a caller that wants to keep "not given" checks for null before copying.
     */
    private List<EAddressFunction> functions;
    /**
     * A List, unlike the Set in Address, so duplicates may appear here; they collapse when passed
     * to Address.setPurposes, so [ERINOT, ERINOT] becomes the set {ERINOT}.
     */
    private List<EAddressPurpose> purposes;

    /**
     * Only the identification is needed up front, and every other field starts null, meaning not
     * given.
     */
    public AddressInfo(String identification) {
        this.identification = identification;
    }

    public String getIdentification() {
        return identification;
    }

    public String getOrganization() {
        return organization;
    }

    public void setOrganization(String organization) {
        this.organization = organization;
    }

    /**
     * @return the e-mail address, stored as the emailAddress of the address
     */
    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public Country getCountry() {
        return country;
    }

    public void setCountry(Country country) {
        this.country = country;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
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

    public String getVatNumber() {
        return vatNumber;
    }

    public void setVatNumber(String vatNumber) {
        this.vatNumber = vatNumber;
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
     * Returns the stored list itself, which may be null, not a read-only view as
     * Address.getFunctions does.
     */
    public List<EAddressFunction> getFunctions() {
        return functions;
    }

    public void setFunctions(List<EAddressFunction> functions) {
        this.functions = functions;
    }

    public List<EAddressPurpose> getPurposes() {
        return purposes;
    }

    public void setPurposes(List<EAddressPurpose> purposes) {
        this.purposes = purposes;
    }
}
