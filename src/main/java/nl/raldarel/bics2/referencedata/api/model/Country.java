/*
 * Carries one country row for the API's JSON. Fluent setters fill the private fields, and Jackson
 * serialises them through their annotations, since the class has no getters. Each setter returns
 * this, so a whole country can be filled in one chain.
 */
package nl.raldarel.bics2.referencedata.api.model;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * A country with its UN, CBS and Lloyds codes.
 * Jackson serialises it through the annotated fields; lastModified is in epoch milliseconds.
 */
public final class Country {

    /**
     * All the codes are Strings, kept exactly as set; unCountryNr3 as a String keeps a value such
     * as "040" with its leading zero.
     */
    @JsonProperty("unCountryCode")
    private String unCountryCode;

    @JsonProperty("refCodeOld")
    private String refCodeOld;

    @JsonProperty("unCountryCode3")
    private String unCountryCode3;

    @JsonProperty("unCountryNr3")
    private String unCountryNr3;

    @JsonProperty("cbsCode")
    private String cbsCode;

    @JsonProperty("lloydsFlagCode")
    private String lloydsFlagCode;

    /**
     * A boxed Integer, so a country with no version keeps null here instead of 0.
     */
    @JsonProperty("version")
    private Integer version;

    /**
     * The names follow the same Local, Nl, De, Fr, En layout as the other models in this package.
     */
    @JsonProperty("nameLocal")
    private String nameLocal;

    @JsonProperty("nameNl")
    private String nameNl;

    @JsonProperty("nameDe")
    private String nameDe;

    @JsonProperty("nameFr")
    private String nameFr;

    @JsonProperty("nameEn")
    private String nameEn;

    @JsonProperty("lastModified")
    private Long lastModified;

    @JsonProperty("source")
    private String source;

    /**
     * Example: new Country().unCountryCode("NL").nameEn("Netherlands") sets two fields; all the
     * others stay null.
     */
    public Country unCountryCode(String unCountryCode) {
        this.unCountryCode = unCountryCode;
        return this;
    }

    public Country refCodeOld(String refCodeOld) {
        this.refCodeOld = refCodeOld;
        return this;
    }

    public Country unCountryCode3(String unCountryCode3) {
        this.unCountryCode3 = unCountryCode3;
        return this;
    }

    public Country unCountryNr3(String unCountryNr3) {
        this.unCountryNr3 = unCountryNr3;
        return this;
    }

    public Country cbsCode(String cbsCode) {
        this.cbsCode = cbsCode;
        return this;
    }

    public Country lloydsFlagCode(String lloydsFlagCode) {
        this.lloydsFlagCode = lloydsFlagCode;
        return this;
    }

    public Country version(Integer version) {
        this.version = version;
        return this;
    }

    public Country nameLocal(String nameLocal) {
        this.nameLocal = nameLocal;
        return this;
    }

    public Country nameNl(String nameNl) {
        this.nameNl = nameNl;
        return this;
    }

    public Country nameDe(String nameDe) {
        this.nameDe = nameDe;
        return this;
    }

    public Country nameFr(String nameFr) {
        this.nameFr = nameFr;
        return this;
    }

    public Country nameEn(String nameEn) {
        this.nameEn = nameEn;
        return this;
    }

    public Country lastModified(Long lastModified) {
        this.lastModified = lastModified;
        return this;
    }

    /**
     * Like every setter here, it does no checking: null or empty values are stored as given.
     */
    public Country source(String source) {
        this.source = source;
        return this;
    }
}
