package nl.raldarel.bics2.common.entity.refdata;

import javax.persistence.Entity;

import org.joda.time.DateTime;

/**
 * A vessel type of the ERI ship type list (UN/ECE Rec. 28), identified by its ship type code (rpssId).
 */
@Entity
public class VesselType extends ReferenceEntity {

    private String refCodeOld;

    private String rpssId;

    private String rompType;

    private String craftType;

    private boolean convoy;

    private String nameLocal;

    private String nameNl;

    private String nameDe;

    private String nameEn;

    private String nameFr;

    protected VesselType() {
        // hibernate
    }

    public VesselType(boolean erased, DateTime lastModified) {
        super(erased, lastModified);
    }

    @Override
    public String getDomainKey() {
        return rpssId;
    }

    public String getRefCodeOld() {
        return refCodeOld;
    }

    public void setRefCodeOld(String refCodeOld) {
        this.refCodeOld = refCodeOld;
    }

    public String getRpssId() {
        return rpssId;
    }

    public void setRpssId(String rpssId) {
        this.rpssId = rpssId;
    }

    public String getRompType() {
        return rompType;
    }

    public void setRompType(String rompType) {
        this.rompType = rompType;
    }

    public String getCraftType() {
        return craftType;
    }

    public void setCraftType(String craftType) {
        this.craftType = craftType;
    }

    public boolean isConvoy() {
        return convoy;
    }

    public void setConvoy(boolean convoy) {
        this.convoy = convoy;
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
