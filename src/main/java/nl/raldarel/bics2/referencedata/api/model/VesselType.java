/*
 * Holds one vessel type record for JSON exchange: the rpssId, an older reference code, rompType, a
 * convoy flag, craftType, localised names, and version, lastModified and source bookkeeping.
 * Jackson reads and writes the private fields through their @JsonProperty keys, since there are no
 * getters. The fluent setters each assign one value unchanged and return this, so a record is
 * built by chaining them in any order.
 */
package nl.raldarel.bics2.referencedata.api.model;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * A vessel type (ERI ship type).
 * Jackson serialises it through the annotated fields; lastModified is in epoch milliseconds.
 */
public final class VesselType {

    @JsonProperty("rpssId")
    private String rpssId;

    @JsonProperty("refCodeOld")
    private String refCodeOld;

    /**
     * rompType and craftType are free strings; no enumeration restricts them here.
     */
    @JsonProperty("rompType")
    private String rompType;

    /**
     * A boxed Boolean is null when the JSON omits convoy, which is distinct from false, so unbox
     * with care.
     */
    @JsonProperty("convoy")
    private Boolean convoy;

    @JsonProperty("craftType")
    private String craftType;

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
     * Like each setter below, this assigns without checks and returns this.
     */
    public VesselType rpssId(String rpssId) {
        this.rpssId = rpssId;
        return this;
    }

    public VesselType refCodeOld(String refCodeOld) {
        this.refCodeOld = refCodeOld;
        return this;
    }

    public VesselType rompType(String rompType) {
        this.rompType = rompType;
        return this;
    }

    public VesselType convoy(Boolean convoy) {
        this.convoy = convoy;
        return this;
    }

    public VesselType craftType(String craftType) {
        this.craftType = craftType;
        return this;
    }

    public VesselType version(Integer version) {
        this.version = version;
        return this;
    }

    public VesselType nameLocal(String nameLocal) {
        this.nameLocal = nameLocal;
        return this;
    }

    public VesselType nameNl(String nameNl) {
        this.nameNl = nameNl;
        return this;
    }

    public VesselType nameDe(String nameDe) {
        this.nameDe = nameDe;
        return this;
    }

    public VesselType nameFr(String nameFr) {
        this.nameFr = nameFr;
        return this;
    }

    public VesselType nameEn(String nameEn) {
        this.nameEn = nameEn;
        return this;
    }

    public VesselType lastModified(Long lastModified) {
        this.lastModified = lastModified;
        return this;
    }

    public VesselType source(String source) {
        this.source = source;
        return this;
    }
}
