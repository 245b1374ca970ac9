/*
 * Keeps one country as a reference row: several country codes plus the inherited names, with the
 * alpha-2 code as domain key. It is built with its erased flag and modification time, then filled
 * through setters.
 */
package nl.raldarel.bics2.common.entity.refdata;

import javax.persistence.Entity;

import org.joda.time.DateTime;

/**
 * A country of the ERI code list, identified by its UN/ISO alpha-2 code.
 */
@Entity
public class Country extends NamedReferenceEntity {

    /**
     * Domain key; EReferenceType refers to it by the exact name "UNCountryCode", so its leading
     * capitals must stay.
     */
    private String UNCountryCode;

    private String UNCountryCode3;

    /**
     * Held as a String like every code here, so any leading zeros of a numeric code are kept.
     */
    private String UNCountryNr3;

    private String cbsCode;

    private String lloydsFlagCode;

    protected Country() {
        // hibernate
    }

    public Country(boolean erased, DateTime lastModified) {
        super(erased, lastModified);
    }

    @Override
    public String getDomainKey() {
        return UNCountryCode;
    }

    public String getUNCountryCode() {
        return UNCountryCode;
    }

    public void setUNCountryCode(String UNCountryCode) {
        this.UNCountryCode = UNCountryCode;
    }

    public String getUNCountryCode3() {
        return UNCountryCode3;
    }

    public void setUNCountryCode3(String UNCountryCode3) {
        this.UNCountryCode3 = UNCountryCode3;
    }

    public String getUNCountryNr3() {
        return UNCountryNr3;
    }

    public void setUNCountryNr3(String UNCountryNr3) {
        this.UNCountryNr3 = UNCountryNr3;
    }

    public String getCbsCode() {
        return cbsCode;
    }

    public void setCbsCode(String cbsCode) {
        this.cbsCode = cbsCode;
    }

    public String getLloydsFlagCode() {
        return lloydsFlagCode;
    }

    public void setLloydsFlagCode(String lloydsFlagCode) {
        this.lloydsFlagCode = lloydsFlagCode;
    }
}
