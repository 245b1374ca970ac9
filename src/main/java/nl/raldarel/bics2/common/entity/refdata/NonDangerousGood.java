package nl.raldarel.bics2.common.entity.refdata;

import javax.persistence.Entity;

import org.joda.time.DateTime;

/**
 * A non-dangerous good of the ERI HS code list, identified by its HS code.
 */
@Entity
public class NonDangerousGood extends ReferenceEntity {

    private String refCodeOld;

    private String hsCode;

    private String nameLocal;

    private String nameNl;

    private String nameDe;

    private String nameEn;

    private String nameFr;

    private String nstrCode;

    private String nstrName;

    protected NonDangerousGood() {
        // hibernate
    }

    public NonDangerousGood(boolean erased, DateTime lastModified) {
        super(erased, lastModified);
    }

    @Override
    public String getDomainKey() {
        return hsCode;
    }

    public String getRefCodeOld() {
        return refCodeOld;
    }

    public void setRefCodeOld(String refCodeOld) {
        this.refCodeOld = refCodeOld;
    }

    public String getHsCode() {
        return hsCode;
    }

    public void setHsCode(String hsCode) {
        this.hsCode = hsCode;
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

    public String getNstrCode() {
        return nstrCode;
    }

    public void setNstrCode(String nstrCode) {
        this.nstrCode = nstrCode;
    }

    public String getNstrName() {
        return nstrName;
    }

    public void setNstrName(String nstrName) {
        this.nstrName = nstrName;
    }
}
