package nl.raldarel.bics2.common.entity.refdata;

import javax.persistence.Entity;

import org.joda.time.DateTime;

/**
 * A container type of the ERI code list: an ISO 6346 size-type code, its dimensions and its names.
 */
@Entity
public class ContainerType extends ReferenceEntity {

    private String refCodeOld;

    private String contId;

    private int lengthCm;

    private int widthCm;

    private int heightCm;

    private int weightKg;

    private String nameLocal;

    private String nameNl;

    private String nameDe;

    private String nameEn;

    private String nameFr;

    protected ContainerType() {
        // hibernate
    }

    public ContainerType(boolean erased, DateTime lastModified) {
        super(erased, lastModified);
    }

    @Override
    public String getDomainKey() {
        return contId;
    }

    public String getRefCodeOld() {
        return refCodeOld;
    }

    public void setRefCodeOld(String refCodeOld) {
        this.refCodeOld = refCodeOld;
    }

    public String getContId() {
        return contId;
    }

    public void setContId(String contId) {
        this.contId = contId;
    }

    public int getLengthCm() {
        return lengthCm;
    }

    public void setLengthCm(int lengthCm) {
        this.lengthCm = lengthCm;
    }

    public int getWidthCm() {
        return widthCm;
    }

    public void setWidthCm(int widthCm) {
        this.widthCm = widthCm;
    }

    public int getHeightCm() {
        return heightCm;
    }

    public void setHeightCm(int heightCm) {
        this.heightCm = heightCm;
    }

    public int getWeightKg() {
        return weightKg;
    }

    public void setWeightKg(int weightKg) {
        this.weightKg = weightKg;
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
