package nl.raldarel.bics2.common.entity.refdata;

import javax.persistence.Entity;

import org.joda.time.DateTime;

/**
 * A country of the ERI code list, identified by its UN/ISO alpha-2 code.
 */
@Entity
public class Country extends ReferenceEntity {

    private String UNCountryCode;

    private String refCodeOld;

    private String UNCountryCode3;

    private String UNCountryNr3;

    private String cbsCode;

    private String lloydsFlagCode;

    private String nameLocal;

    private String nameNl;

    private String nameDe;

    private String nameEn;

    private String nameFr;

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

    public String getRefCodeOld() {
        return refCodeOld;
    }

    public void setRefCodeOld(String refCodeOld) {
        this.refCodeOld = refCodeOld;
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

    public String getNameLocal() {
        return nameLocal;
    }

    public void setNameLocal(String nameLocal) {
        this.nameLocal = nameLocal;
    }

    public String getNameNl() {
        return nameNl;
    }

    public void setNameNl(String nameNl) {
        this.nameNl = nameNl;
    }

    public String getNameDe() {
        return nameDe;
    }

    public void setNameDe(String nameDe) {
        this.nameDe = nameDe;
    }

    public String getNameEn() {
        return nameEn;
    }

    public void setNameEn(String nameEn) {
        this.nameEn = nameEn;
    }

    public String getNameFr() {
        return nameFr;
    }

    public void setNameFr(String nameFr) {
        this.nameFr = nameFr;
    }
}
