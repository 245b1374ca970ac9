/*
 * Keeps one location as a reference row: its ISRS code as domain key, code parts and terminal
 * details in their own fields, terminal names in five languages, a quay range, coordinates and
 * counts. It is built with its erased flag and modification time and filled through setters.
 * IsrsCode can cut the locode and terminal code out of srsCode, but nothing here derives loCode or
 * termCode from it.
 */
package nl.raldarel.bics2.common.entity.refdata;

import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Entity;

import org.joda.time.DateTime;

/**
 * A location of the ERI location list, identified by its 20-character ISRS location code (srsCode).
 */
@Entity
public class Location extends NamedReferenceEntity {

    /**
     * Returned by getDomainKey and named "srsCode" in EReferenceType. Passed to IsrsCode,
     * characters 1 to 5 give the locode and 11 to 15 the terminal code; a 12-character code yields
     * a locode but a null terminal code.
     */
    private String srsCode;

    private String risCode;

    /**
     * Set independently of srsCode; the setter does not check that it equals the first five
     * characters of it.
     */
    private String loCode;

    private String fwCode;

    private String kmCode;

    /**
     * locationType, termType and exits are primitive ints, so an unset value reads as 0.
     */
    private int locationType;

    private String termCode;

    private int termType;

    private String termLocal;

    private String termNl;

    private String termDe;

    private String termEn;

    private String termFr;

    private String quayFrom;

    private String quayTo;

    /**
     * Precision 12 with scale 8 leaves 4 digits before the point and 8 after, so 51.92250000 fits
     * and 12345.0 does not.
     */
    @Column(precision = 12, scale = 8)
    private BigDecimal lat;

    @Column(precision = 12, scale = 8)
    private BigDecimal lon;

    private String ivsCode;

    private int exits;

    protected Location() {
        // hibernate
    }

    public Location(boolean erased, DateTime lastModified) {
        super(erased, lastModified);
    }

    @Override
    public String getDomainKey() {
        return srsCode;
    }

    public String getSrsCode() {
        return srsCode;
    }

    /**
     * Changing it changes the domain key, since getDomainKey returns this field.
     */
    public void setSrsCode(String srsCode) {
        this.srsCode = srsCode;
    }

    public String getRisCode() {
        return risCode;
    }

    public void setRisCode(String risCode) {
        this.risCode = risCode;
    }

    public String getLoCode() {
        return loCode;
    }

    public void setLoCode(String loCode) {
        this.loCode = loCode;
    }

    public String getFwCode() {
        return fwCode;
    }

    public void setFwCode(String fwCode) {
        this.fwCode = fwCode;
    }

    public String getKmCode() {
        return kmCode;
    }

    public void setKmCode(String kmCode) {
        this.kmCode = kmCode;
    }

    public int getLocationType() {
        return locationType;
    }

    public void setLocationType(int locationType) {
        this.locationType = locationType;
    }

    public String getTermCode() {
        return termCode;
    }

    public void setTermCode(String termCode) {
        this.termCode = termCode;
    }

    public int getTermType() {
        return termType;
    }

    public void setTermType(int termType) {
        this.termType = termType;
    }

    public String getTermLocal() {
        return termLocal;
    }

    public void setTermLocal(String termLocal) {
        this.termLocal = termLocal;
    }

    public String getTermNl() {
        return termNl;
    }

    public void setTermNl(String termNl) {
        this.termNl = termNl;
    }

    public String getTermDe() {
        return termDe;
    }

    public void setTermDe(String termDe) {
        this.termDe = termDe;
    }

    public String getTermEn() {
        return termEn;
    }

    public void setTermEn(String termEn) {
        this.termEn = termEn;
    }

    public String getTermFr() {
        return termFr;
    }

    public void setTermFr(String termFr) {
        this.termFr = termFr;
    }

    public String getQuayFrom() {
        return quayFrom;
    }

    public void setQuayFrom(String quayFrom) {
        this.quayFrom = quayFrom;
    }

    public String getQuayTo() {
        return quayTo;
    }

    public void setQuayTo(String quayTo) {
        this.quayTo = quayTo;
    }

    public BigDecimal getLat() {
        return lat;
    }

    public void setLat(BigDecimal lat) {
        this.lat = lat;
    }

    public BigDecimal getLon() {
        return lon;
    }

    public void setLon(BigDecimal lon) {
        this.lon = lon;
    }

    public String getIvsCode() {
        return ivsCode;
    }

    public void setIvsCode(String ivsCode) {
        this.ivsCode = ivsCode;
    }

    public int getExits() {
        return exits;
    }

    public void setExits(int exits) {
        this.exits = exits;
    }
}
