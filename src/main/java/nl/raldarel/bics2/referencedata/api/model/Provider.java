/*
 * Holds one provider record for JSON exchange: identity and older reference code, contact and
 * postal details, three party flags, the message versions it uses, and version, lastModified and
 * source bookkeeping. Jackson reads and writes the private fields directly through their
 * @JsonProperty keys, since the class declares no getters, so changing an annotation string
 * changes the wire format. Each fluent setter stores one value unchanged and returns this for
 * chaining. There is no validation, so a field whose setter is never called stays null.
 */
package nl.raldarel.bics2.referencedata.api.model;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * An ERI message provider with its contact details, party flags and message versions.
 * Jackson serialises it through the annotated fields; lastModified is in epoch milliseconds.
 */
public final class Provider {

    @JsonProperty("providerId")
    private String providerId;

    @JsonProperty("refCodeOld")
    private String refCodeOld;

    @JsonProperty("name")
    private String name;

    /**
     * Kept as an opaque string; nothing in this class links it to another record.
     */
    @JsonProperty("gebruikerId")
    private String gebruikerId;

    /**
     * Contact fields are free text: no format check is made on the email, telephone, zipcode or
     * fax values.
     */
    @JsonProperty("email")
    private String email;

    @JsonProperty("contactName")
    private String contactName;

    @JsonProperty("telephone")
    private String telephone;

    @JsonProperty("address")
    private String address;

    @JsonProperty("city")
    private String city;

    @JsonProperty("zipcode")
    private String zipcode;

    /**
     * Stored as given; no country lookup happens here.
     */
    @JsonProperty("country")
    private String country;

    @JsonProperty("fax")
    private String fax;

    /**
     * A boxed Boolean has three states: true, false, and null when the JSON omits the key. Callers
     * testing a flag must handle null before unboxing.
     */
    @JsonProperty("receiveParty")
    private Boolean receiveParty;

    @JsonProperty("invoiceParty")
    private Boolean invoiceParty;

    @JsonProperty("responseParty")
    private Boolean responseParty;

    /**
     * Version strings are held verbatim for each message type and are never parsed or compared by
     * this class.
     */
    @JsonProperty("erinotMsgVersion")
    private String erinotMsgVersion;

    @JsonProperty("erimanMsgVersion")
    private String erimanMsgVersion;

    @JsonProperty("paxlstMsgVersion")
    private String paxlstMsgVersion;

    @JsonProperty("version")
    private Integer version;

    @JsonProperty("lastModified")
    private Long lastModified;

    @JsonProperty("source")
    private String source;

    /**
     * All setters below follow this pattern: assign, then return this.
     */
    public Provider providerId(String providerId) {
        this.providerId = providerId;
        return this;
    }

    public Provider refCodeOld(String refCodeOld) {
        this.refCodeOld = refCodeOld;
        return this;
    }

    public Provider name(String name) {
        this.name = name;
        return this;
    }

    public Provider gebruikerId(String gebruikerId) {
        this.gebruikerId = gebruikerId;
        return this;
    }

    public Provider email(String email) {
        this.email = email;
        return this;
    }

    public Provider contactName(String contactName) {
        this.contactName = contactName;
        return this;
    }

    public Provider telephone(String telephone) {
        this.telephone = telephone;
        return this;
    }

    public Provider address(String address) {
        this.address = address;
        return this;
    }

    public Provider city(String city) {
        this.city = city;
        return this;
    }

    public Provider zipcode(String zipcode) {
        this.zipcode = zipcode;
        return this;
    }

    public Provider country(String country) {
        this.country = country;
        return this;
    }

    public Provider fax(String fax) {
        this.fax = fax;
        return this;
    }

    public Provider receiveParty(Boolean receiveParty) {
        this.receiveParty = receiveParty;
        return this;
    }

    public Provider invoiceParty(Boolean invoiceParty) {
        this.invoiceParty = invoiceParty;
        return this;
    }

    public Provider responseParty(Boolean responseParty) {
        this.responseParty = responseParty;
        return this;
    }

    public Provider erinotMsgVersion(String erinotMsgVersion) {
        this.erinotMsgVersion = erinotMsgVersion;
        return this;
    }

    public Provider erimanMsgVersion(String erimanMsgVersion) {
        this.erimanMsgVersion = erimanMsgVersion;
        return this;
    }

    public Provider paxlstMsgVersion(String paxlstMsgVersion) {
        this.paxlstMsgVersion = paxlstMsgVersion;
        return this;
    }

    public Provider version(Integer version) {
        this.version = version;
        return this;
    }

    public Provider lastModified(Long lastModified) {
        this.lastModified = lastModified;
        return this;
    }

    public Provider source(String source) {
        this.source = source;
        return this;
    }
}
