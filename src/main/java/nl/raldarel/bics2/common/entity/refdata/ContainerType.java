/*
 * Keeps one container type as a reference row: a code that serves as its domain key, four
 * whole-number measures and the inherited names. It is built with its erased flag and modification
 * time, and setters fill in the rest.
 */
package nl.raldarel.bics2.common.entity.refdata;

import javax.persistence.Entity;

import org.joda.time.DateTime;

/**
 * A container type of the ERI code list: an ISO 6346 size-type code, its dimensions and its names.
 */
@Entity
public class ContainerType extends NamedReferenceEntity {

    /**
     * Returned by getDomainKey; EReferenceType names this field "contId" for queries, so renaming
     * it means changing both.
     */
    private String contId;

    /**
     * Primitive int, like the next three, so an unset measure reads as 0 rather than null.
     */
    private int lengthCm;

    private int widthCm;

    private int heightCm;

    private int weightKg;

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
}
