/*
 * Gathers the fields shared by the named reference rows, an old code and names in five languages,
 * which are mapped into the table of each entity that extends it. It adds no domain key; each
 * shown concrete subclass supplies one from its own code field.
 */
package nl.raldarel.bics2.common.entity.refdata;

import javax.persistence.MappedSuperclass;

import org.joda.time.DateTime;

/**
 * A reference record with an old code and a name in the local language, Dutch, German, English
 * and French.
 */
@MappedSuperclass
public abstract class NamedReferenceEntity extends ReferenceEntity {

    /**
     * Provider and LocationReportingPointLink extend ReferenceEntity directly, so they do not get
     * this field; Provider declares its own.
     */
    private String refCodeOld;

    private String nameLocal;

    private String nameNl;

    private String nameDe;

    private String nameEn;

    private String nameFr;

    protected NamedReferenceEntity() {
        // hibernate
    }

    /**
     * Protected, so only subclasses call it, passing the erased flag and modification time on to
     * ReferenceEntity.
     */
    protected NamedReferenceEntity(boolean erased, DateTime lastModified) {
        super(erased, lastModified);
    }

    public String getRefCodeOld() {
        return refCodeOld;
    }

    public void setRefCodeOld(String refCodeOld) {
        this.refCodeOld = refCodeOld;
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
