/*
 * Keeps one non-dangerous good as a reference row: its HS code as domain key, an NSTR code and
 * name, and the inherited names. It is built with its erased flag and modification time and filled
 * through setters.
 */
package nl.raldarel.bics2.common.entity.refdata;

import javax.persistence.Entity;

import org.joda.time.DateTime;

/**
 * A non-dangerous good of the ERI HS code list, identified by its HS code.
 */
@Entity
public class NonDangerousGood extends NamedReferenceEntity {

    /**
     * Named "hsCode" in EReferenceType; DangerousGood has a same-named field that is not its key.
     */
    private String hsCode;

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

    public String getHsCode() {
        return hsCode;
    }

    public void setHsCode(String hsCode) {
        this.hsCode = hsCode;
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
