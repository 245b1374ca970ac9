/*
 * Holds one packing type for JSON exchange: the packId, an older reference code, a version, names
 * in a local variant plus NL, DE, FR and EN, and lastModified and source bookkeeping. Jackson
 * binds the private fields through their @JsonProperty keys, since no getters exist. The fluent
 * setters store each value unchanged and return this, so a record is built by chaining them in any
 * order.
 */
package nl.raldarel.bics2.referencedata.api.model;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * A packing type.
 * Jackson serialises it through the annotated fields; lastModified is in epoch milliseconds.
 */
public final class PackingType {

    @JsonProperty("packId")
    private String packId;

    @JsonProperty("refCodeOld")
    private String refCodeOld;

    /**
     * Boxed Integer, so an absent version stays null instead of 0.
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
     * No setter checks its argument; passing null clears the field, and a setter that is never
     * called leaves it null.
     */
    public PackingType packId(String packId) {
        this.packId = packId;
        return this;
    }

    public PackingType refCodeOld(String refCodeOld) {
        this.refCodeOld = refCodeOld;
        return this;
    }

    public PackingType version(Integer version) {
        this.version = version;
        return this;
    }

    public PackingType nameLocal(String nameLocal) {
        this.nameLocal = nameLocal;
        return this;
    }

    public PackingType nameNl(String nameNl) {
        this.nameNl = nameNl;
        return this;
    }

    public PackingType nameDe(String nameDe) {
        this.nameDe = nameDe;
        return this;
    }

    public PackingType nameFr(String nameFr) {
        this.nameFr = nameFr;
        return this;
    }

    public PackingType nameEn(String nameEn) {
        this.nameEn = nameEn;
        return this;
    }

    public PackingType lastModified(Long lastModified) {
        this.lastModified = lastModified;
        return this;
    }

    public PackingType source(String source) {
        this.source = source;
        return this;
    }
}
