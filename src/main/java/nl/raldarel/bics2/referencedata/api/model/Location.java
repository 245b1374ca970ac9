/*
 * Holds one location record for JSON exchange: codes, integer type codes, terminal and quay data,
 * coordinates, localised names and bookkeeping fields. Jackson binds the private fields directly
 * through their @JsonProperty names, since there are no getters, and the annotation strings rather
 * than the Java names fix the JSON keys. Each fluent method stores its argument unchanged and
 * returns this, so records are built by chaining calls in any order, and a field whose method is
 * never called stays null. No method relates one field to another, so keeping quayFrom and quayTo,
 * or lat and lon, consistent is up to whoever fills the object.
 */
package nl.raldarel.bics2.referencedata.api.model;

import java.math.BigDecimal;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * A location (ISRS code) with its terminal, fairway and position data.
 * Jackson serialises it through the annotated fields; lastModified is in epoch milliseconds.
 */
public final class Location {

    @JsonProperty("srsCode")
    private String srsCode;

    @JsonProperty("refCodeOld")
    private String refCodeOld;

    @JsonProperty("risCode")
    private String risCode;

    @JsonProperty("loCode")
    private String loCode;

    @JsonProperty("fwCode")
    private String fwCode;

    @JsonProperty("kmCode")
    private String kmCode;

    /**
     * Integer codes are boxed so that a missing value stays null; the class gives no meaning to
     * particular values.
     */
    @JsonProperty("locationType")
    private Integer locationType;

    @JsonProperty("termCode")
    private String termCode;

    /**
     * The term* texts are a separate set from the name* texts further down. Each set has a local
     * variant plus NL, DE, EN and FR, but the two sets declare them in different orders, so match
     * keys by name, not by position.
     */
    @JsonProperty("termLocal")
    private String termLocal;

    @JsonProperty("termNl")
    private String termNl;

    @JsonProperty("termDe")
    private String termDe;

    @JsonProperty("termEn")
    private String termEn;

    @JsonProperty("termFr")
    private String termFr;

    @JsonProperty("termType")
    private Integer termType;

    @JsonProperty("quayFrom")
    private String quayFrom;

    @JsonProperty("quayTo")
    private String quayTo;

    /**
     * BigDecimal keeps the coordinate's decimal digits exactly as given, where a double could turn
     * a value such as 51.9 into its nearest binary approximation.
     */
    @JsonProperty("lat")
    private BigDecimal lat;

    @JsonProperty("lon")
    private BigDecimal lon;

    @JsonProperty("ivsCode")
    private String ivsCode;

    @JsonProperty("exits")
    private Integer exits;

    /**
     * Stored alongside lastModified; the class only holds both and never compares or increments
     * them.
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
     * Every setter below follows this pattern: plain assignment, no checks, and this returned for
     * chaining.
     */
    public Location srsCode(String srsCode) {
        this.srsCode = srsCode;
        return this;
    }

    public Location refCodeOld(String refCodeOld) {
        this.refCodeOld = refCodeOld;
        return this;
    }

    public Location risCode(String risCode) {
        this.risCode = risCode;
        return this;
    }

    public Location loCode(String loCode) {
        this.loCode = loCode;
        return this;
    }

    public Location fwCode(String fwCode) {
        this.fwCode = fwCode;
        return this;
    }

    public Location kmCode(String kmCode) {
        this.kmCode = kmCode;
        return this;
    }

    public Location locationType(Integer locationType) {
        this.locationType = locationType;
        return this;
    }

    public Location termCode(String termCode) {
        this.termCode = termCode;
        return this;
    }

    public Location termLocal(String termLocal) {
        this.termLocal = termLocal;
        return this;
    }

    public Location termNl(String termNl) {
        this.termNl = termNl;
        return this;
    }

    public Location termDe(String termDe) {
        this.termDe = termDe;
        return this;
    }

    public Location termEn(String termEn) {
        this.termEn = termEn;
        return this;
    }

    public Location termFr(String termFr) {
        this.termFr = termFr;
        return this;
    }

    public Location termType(Integer termType) {
        this.termType = termType;
        return this;
    }

    public Location quayFrom(String quayFrom) {
        this.quayFrom = quayFrom;
        return this;
    }

    public Location quayTo(String quayTo) {
        this.quayTo = quayTo;
        return this;
    }

    public Location lat(BigDecimal lat) {
        this.lat = lat;
        return this;
    }

    public Location lon(BigDecimal lon) {
        this.lon = lon;
        return this;
    }

    public Location ivsCode(String ivsCode) {
        this.ivsCode = ivsCode;
        return this;
    }

    public Location exits(Integer exits) {
        this.exits = exits;
        return this;
    }

    public Location version(Integer version) {
        this.version = version;
        return this;
    }

    public Location nameLocal(String nameLocal) {
        this.nameLocal = nameLocal;
        return this;
    }

    public Location nameNl(String nameNl) {
        this.nameNl = nameNl;
        return this;
    }

    public Location nameDe(String nameDe) {
        this.nameDe = nameDe;
        return this;
    }

    public Location nameFr(String nameFr) {
        this.nameFr = nameFr;
        return this;
    }

    public Location nameEn(String nameEn) {
        this.nameEn = nameEn;
        return this;
    }

    public Location lastModified(Long lastModified) {
        this.lastModified = lastModified;
        return this;
    }

    public Location source(String source) {
        this.source = source;
        return this;
    }
}
