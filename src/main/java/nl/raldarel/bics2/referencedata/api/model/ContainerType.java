/*
 * Holds one container type row for the JSON the API sends. Fluent setters fill the private fields,
 * and Jackson reads those fields through their annotations, since the class has no getters. Each
 * setter returns the same instance, so a value can be built in one chain.
 */
package nl.raldarel.bics2.referencedata.api.model;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * A container type (ERI container type code list).
 * Jackson serialises it through the annotated fields; lastModified is in epoch milliseconds.
 */
public final class ContainerType {

    /**
     * Each JSON key matches its field name exactly.
     */
    @JsonProperty("contId")
    private String contId;

    @JsonProperty("refCodeOld")
    private String refCodeOld;

    /**
     * The dimensions and the weight are boxed Integers, so an unknown value stays null instead of
     * becoming 0.
     */
    @JsonProperty("lengthCm")
    private Integer lengthCm;

    @JsonProperty("widthCm")
    private Integer widthCm;

    @JsonProperty("heightCm")
    private Integer heightCm;

    @JsonProperty("weightKg")
    private Integer weightKg;

    @JsonProperty("version")
    private Integer version;

    /**
     * One local name plus four language variants; any of them may be left null.
     */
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

    /**
     * A Long, since millisecond times exceed the int range.
     */
    @JsonProperty("lastModified")
    private Long lastModified;

    @JsonProperty("source")
    private String source;

    /**
     * Example: new ContainerType().contId("X").lengthCm(1200).nameEn("Y") sets three fields and
     * leaves the rest null.
     */
    public ContainerType contId(String contId) {
        this.contId = contId;
        return this;
    }

    public ContainerType refCodeOld(String refCodeOld) {
        this.refCodeOld = refCodeOld;
        return this;
    }

    public ContainerType lengthCm(Integer lengthCm) {
        this.lengthCm = lengthCm;
        return this;
    }

    public ContainerType widthCm(Integer widthCm) {
        this.widthCm = widthCm;
        return this;
    }

    public ContainerType heightCm(Integer heightCm) {
        this.heightCm = heightCm;
        return this;
    }

    public ContainerType weightKg(Integer weightKg) {
        this.weightKg = weightKg;
        return this;
    }

    public ContainerType version(Integer version) {
        this.version = version;
        return this;
    }

    public ContainerType nameLocal(String nameLocal) {
        this.nameLocal = nameLocal;
        return this;
    }

    public ContainerType nameNl(String nameNl) {
        this.nameNl = nameNl;
        return this;
    }

    public ContainerType nameDe(String nameDe) {
        this.nameDe = nameDe;
        return this;
    }

    public ContainerType nameFr(String nameFr) {
        this.nameFr = nameFr;
        return this;
    }

    public ContainerType nameEn(String nameEn) {
        this.nameEn = nameEn;
        return this;
    }

    public ContainerType lastModified(Long lastModified) {
        this.lastModified = lastModified;
        return this;
    }

    /**
     * Setting a field twice keeps only the last value.
     */
    public ContainerType source(String source) {
        this.source = source;
        return this;
    }
}
