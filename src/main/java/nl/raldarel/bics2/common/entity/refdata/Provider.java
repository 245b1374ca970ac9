/*
 * Keeps one provider as a reference row: its id as domain key, its own old code and single name,
 * contact and address text, three role flags and the version it states for each of three message
 * types. supportsMessageType reads those version fields to tell whether a given message type
 * applies. It extends ReferenceEntity directly, so it has none of the five-language names of the
 * named reference rows.
 */
package nl.raldarel.bics2.common.entity.refdata;

import com.google.common.base.Strings;

import javax.persistence.Entity;

import nl.raldarel.bics2.common.entity.message.EMessageType;

import org.joda.time.DateTime;

/**
 * A provider of the ERI provider list: a system that takes ERI messages, with its contact data and the
 * message versions it supports. Identified by its provider id.
 */
@Entity
public class Provider extends ReferenceEntity {

    /**
     * Returned by getDomainKey; EReferenceType names this field "providerId", so a rename must
     * change both.
     */
    private String providerId;

    /**
     * Declared here rather than inherited, because Provider does not extend NamedReferenceEntity.
     */
    private String refCodeOld;

    private String name;

    private String gebruikerId;

    private String email;

    private String contactName;

    private String telephone;

    private String fax;

    private String address;

    private String zipcode;

    private String city;

    /**
     * A plain String rather than a Country reference, so it links to no Country row.
     */
    private String country;

    /**
     * Primitive booleans, so an unset flag reads as false.
     */
    private boolean receiveParty;

    private boolean invoiceParty;

    private boolean responseParty;

    /**
     * These three version fields decide supportsMessageType: a null or empty string counts as
     * unsupported, while any other text, even a single space, counts as supported.
     */
    private String erinotMsgVersion;

    private String erimanMsgVersion;

    private String paxlstMsgVersion;

    protected Provider() {
        // hibernate
    }

    public Provider(boolean erased, DateTime lastModified) {
        super(erased, lastModified);
    }

    @Override
    public String getDomainKey() {
        return providerId;
    }

    /**
     * @return true when the provider states a version of the message type
     */
    public boolean supportsMessageType(EMessageType type) {
        // A switch expression over an enum must cover every constant; with no default branch,
        // adding a constant to EMessageType stops this from compiling until a case is added, and a
        // null type throws NullPointerException.
        String messageVersion = switch (type) {
            case ERINOT -> erinotMsgVersion;
            case ERIMAN -> erimanMsgVersion;
            case PAXLST -> paxlstMsgVersion;
        };
        // With erimanMsgVersion set to "" the result for ERIMAN is false, while any non-empty
        // erinotMsgVersion gives true for ERINOT.
        return !Strings.isNullOrEmpty(messageVersion);
    }

    public String getProviderId() {
        return providerId;
    }

    /**
     * Setting this also changes the domain key.
     */
    public void setProviderId(String providerId) {
        this.providerId = providerId;
    }

    public String getRefCodeOld() {
        return refCodeOld;
    }

    public void setRefCodeOld(String refCodeOld) {
        this.refCodeOld = refCodeOld;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getGebruikerId() {
        return gebruikerId;
    }

    public void setGebruikerId(String gebruikerId) {
        this.gebruikerId = gebruikerId;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getFax() {
        return fax;
    }

    public void setFax(String fax) {
        this.fax = fax;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getZipcode() {
        return zipcode;
    }

    public void setZipcode(String zipcode) {
        this.zipcode = zipcode;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public boolean isReceiveParty() {
        return receiveParty;
    }

    public void setReceiveParty(boolean receiveParty) {
        this.receiveParty = receiveParty;
    }

    public boolean isInvoiceParty() {
        return invoiceParty;
    }

    public void setInvoiceParty(boolean invoiceParty) {
        this.invoiceParty = invoiceParty;
    }

    public boolean isResponseParty() {
        return responseParty;
    }

    public void setResponseParty(boolean responseParty) {
        this.responseParty = responseParty;
    }

    public String getErinotMsgVersion() {
        return erinotMsgVersion;
    }

    /**
     * A null or empty value here makes supportsMessageType(ERINOT) return false.
     */
    public void setErinotMsgVersion(String erinotMsgVersion) {
        this.erinotMsgVersion = erinotMsgVersion;
    }

    public String getErimanMsgVersion() {
        return erimanMsgVersion;
    }

    public void setErimanMsgVersion(String erimanMsgVersion) {
        this.erimanMsgVersion = erimanMsgVersion;
    }

    public String getPaxlstMsgVersion() {
        return paxlstMsgVersion;
    }

    public void setPaxlstMsgVersion(String paxlstMsgVersion) {
        this.paxlstMsgVersion = paxlstMsgVersion;
    }
}
