/*
 * Holds one goods record for JSON exchange: an hsCode, an older reference code, its NST/R code and
 * name, localised names, and version, lastModified and source bookkeeping. Jackson reads and
 * writes the private fields through their @JsonProperty keys, since there are no getters. Each
 * fluent setter stores one value unchanged and returns this for chaining. None validates its
 * argument, so a field whose setter is never called stays null.
 */
package nl.raldarel.bics2.referencedata.api.model;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * A non-dangerous good (HS code) with its NST/R classification.
 * Jackson serialises it through the annotated fields; lastModified is in epoch milliseconds.
 */
public final class NonDangerousGood {

    @JsonProperty("hsCode")
    private String hsCode;

    @JsonProperty("refCodeOld")
    private String refCodeOld;

    /**
     * nstrCode and nstrName are stored side by side with nothing keeping them consistent, so set
     * both together.
     */
    @JsonProperty("nstrCode")
    private String nstrCode;

    @JsonProperty("nstrName")
    private String nstrName;

    /**
     * Boxed, so an unknown version stays null rather than reading as 0.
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
     * Assigns and returns this; each setter below does the same.
     */
    public NonDangerousGood hsCode(String hsCode) {
        this.hsCode = hsCode;
        return this;
    }

    public NonDangerousGood refCodeOld(String refCodeOld) {
        this.refCodeOld = refCodeOld;
        return this;
    }

    public NonDangerousGood nstrCode(String nstrCode) {
        this.nstrCode = nstrCode;
        return this;
    }

    public NonDangerousGood nstrName(String nstrName) {
        this.nstrName = nstrName;
        return this;
    }

    public NonDangerousGood version(Integer version) {
        this.version = version;
        return this;
    }

    public NonDangerousGood nameLocal(String nameLocal) {
        this.nameLocal = nameLocal;
        return this;
    }

    public NonDangerousGood nameNl(String nameNl) {
        this.nameNl = nameNl;
        return this;
    }

    public NonDangerousGood nameDe(String nameDe) {
        this.nameDe = nameDe;
        return this;
    }

    public NonDangerousGood nameFr(String nameFr) {
        this.nameFr = nameFr;
        return this;
    }

    public NonDangerousGood nameEn(String nameEn) {
        this.nameEn = nameEn;
        return this;
    }

    public NonDangerousGood lastModified(Long lastModified) {
        this.lastModified = lastModified;
        return this;
    }

    public NonDangerousGood source(String source) {
        this.source = source;
        return this;
    }
}
