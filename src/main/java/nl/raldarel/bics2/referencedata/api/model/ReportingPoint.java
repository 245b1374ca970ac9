/*
 * Holds one reporting point for JSON exchange: its verkeerspostId, an older reference code, a
 * providerId and an srsCode that name other records, localised names, and version, lastModified
 * and source bookkeeping. Jackson binds the private fields through their @JsonProperty keys, since
 * no getters exist. The fluent setters store each value unchanged and return this for chaining.
 */
package nl.raldarel.bics2.referencedata.api.model;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * A reporting point (traffic center).
 * Jackson serialises it through the annotated fields; lastModified is in epoch milliseconds.
 */
public final class ReportingPoint {

    @JsonProperty("verkeerspostId")
    private String verkeerspostId;

    @JsonProperty("refCodeOld")
    private String refCodeOld;

    /**
     * providerId and srsCode are plain strings. This class does not check that a matching Provider
     * or Location exists, so those links hold only as far as the producer keeps them.
     */
    @JsonProperty("providerId")
    private String providerId;

    @JsonProperty("srsCode")
    private String srsCode;

    /**
     * Boxed Integer: an omitted version reads back as null, not 0.
     */
    @JsonProperty("version")
    private Integer version;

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
     * Assigns without validation and returns this; every setter below does the same.
     */
    public ReportingPoint verkeerspostId(String verkeerspostId) {
        this.verkeerspostId = verkeerspostId;
        return this;
    }

    public ReportingPoint refCodeOld(String refCodeOld) {
        this.refCodeOld = refCodeOld;
        return this;
    }

    public ReportingPoint providerId(String providerId) {
        this.providerId = providerId;
        return this;
    }

    public ReportingPoint srsCode(String srsCode) {
        this.srsCode = srsCode;
        return this;
    }

    public ReportingPoint version(Integer version) {
        this.version = version;
        return this;
    }

    public ReportingPoint nameLocal(String nameLocal) {
        this.nameLocal = nameLocal;
        return this;
    }

    public ReportingPoint nameNl(String nameNl) {
        this.nameNl = nameNl;
        return this;
    }

    public ReportingPoint nameDe(String nameDe) {
        this.nameDe = nameDe;
        return this;
    }

    public ReportingPoint nameFr(String nameFr) {
        this.nameFr = nameFr;
        return this;
    }

    public ReportingPoint nameEn(String nameEn) {
        this.nameEn = nameEn;
        return this;
    }

    public ReportingPoint lastModified(Long lastModified) {
        this.lastModified = lastModified;
        return this;
    }

    public ReportingPoint source(String source) {
        this.source = source;
        return this;
    }
}
