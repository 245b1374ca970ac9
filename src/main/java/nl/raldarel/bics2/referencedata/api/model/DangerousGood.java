/*
 * Holds one dangerous-good row for the API's JSON, with far more fields than the other models:
 * identifying codes, synonyms, classification, cone counts and flag values, labels, weight limits
 * with their codes, and substance properties. Fluent setters fill the private fields and each
 * returns this. Jackson serialises the fields through their annotations, since the class has no
 * getters. No setter validates a value or relates one field to another, so keeping a signal code
 * consistent with its minimum weight is up to the caller.
 */
package nl.raldarel.bics2.referencedata.api.model;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * A dangerous good (ADN code) with its classification, cones and weight limits.
 * Jackson serialises it through the annotated fields; lastModified is in epoch milliseconds.
 */
public final class DangerousGood {

    /**
     * The identifying codes are Strings, stored exactly as set, so leading zeros and letters
     * survive; vnNr keeps its own name as its JSON key.
     */
    @JsonProperty("adnrCode")
    private String adnrCode;

    @JsonProperty("refCodeOld")
    private String refCodeOld;

    @JsonProperty("vnNr")
    private String vnNr;

    /**
     * The synonyms are declared Local, Nl, En, Fr, De, while the names below use Local, Nl, De,
     * Fr, En; each still maps to its own JSON key.
     */
    @JsonProperty("synonymLocal")
    private String synonymLocal;

    @JsonProperty("synonymNl")
    private String synonymNl;

    @JsonProperty("synonymEn")
    private String synonymEn;

    @JsonProperty("synonymFr")
    private String synonymFr;

    @JsonProperty("synonymDe")
    private String synonymDe;

    /**
     * The classification fields are free Strings, with no check against any code list.
     */
    @JsonProperty("adnrClass")
    private String adnrClass;

    @JsonProperty("adnrClassif")
    private String adnrClassif;

    @JsonProperty("imoClass")
    private String imoClass;

    @JsonProperty("packingGrp")
    private String packingGrp;

    @JsonProperty("hsCode")
    private String hsCode;

    @JsonProperty("nstCode")
    private String nstCode;

    /**
     * One boxed Integer per transport kind; null means not set, which is not the same as 0.
     */
    @JsonProperty("conesBulk")
    private Integer conesBulk;

    @JsonProperty("conesTanker")
    private Integer conesTanker;

    @JsonProperty("conesContainer")
    private Integer conesContainer;

    /**
     * Flags exist only for bulk and tanker, as Strings, while cones also cover containers.
     */
    @JsonProperty("flagsBulk")
    private String flagsBulk;

    @JsonProperty("flagsTanker")
    private String flagsTanker;

    /**
     * warnCard and warnId are separate Strings; neither is derived from the other.
     */
    @JsonProperty("warnCard")
    private String warnCard;

    @JsonProperty("warnId")
    private String warnId;

    /**
     * Four fixed label slots; unused slots stay null.
     */
    @JsonProperty("label1")
    private String label1;

    @JsonProperty("label2")
    private String label2;

    @JsonProperty("label3")
    private String label3;

    @JsonProperty("label4")
    private String label4;

    /**
     * Each weight limit pairs a code String with a boxed Integer weight, the code declared first:
     * this maximum pair comes first, followed by three signal-code and minimum-weight pairs.
     */
    @JsonProperty("maxWeightCodeInlBulkCont")
    private String maxWeightCodeInlBulkCont;

    @JsonProperty("maxWeightInlBulkContKg")
    private Integer maxWeightInlBulkContKg;

    @JsonProperty("signalCodeInlCont")
    private String signalCodeInlCont;

    @JsonProperty("minWeightInlContKg")
    private Integer minWeightInlContKg;

    @JsonProperty("signalCodeInlEx")
    private String signalCodeInlEx;

    @JsonProperty("minWeightInlExKg")
    private Integer minWeightInlExKg;

    @JsonProperty("signalCodeSeaBulk")
    private String signalCodeSeaBulk;

    @JsonProperty("minWeightSeaBulkKg")
    private Integer minWeightSeaBulkKg;

    /**
     * The substance properties, floater included, are Strings rather than booleans, so any value
     * is passed through unchanged.
     */
    @JsonProperty("aquaticToxicity")
    private String aquaticToxicity;

    @JsonProperty("chemicalStability")
    private String chemicalStability;

    @JsonProperty("cmrProperties")
    private String cmrProperties;

    @JsonProperty("floater")
    private String floater;

    /**
     * version and lastModified take the same form as in the other models here.
     */
    @JsonProperty("version")
    private Integer version;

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

    @JsonProperty("lastModified")
    private Long lastModified;

    @JsonProperty("source")
    private String source;

    /**
     * Example: new DangerousGood().adnrCode("A").conesBulk(2).minWeightSeaBulkKg(1000) sets three
     * fields; the other 42 stay null.
     */
    public DangerousGood adnrCode(String adnrCode) {
        this.adnrCode = adnrCode;
        return this;
    }

    public DangerousGood refCodeOld(String refCodeOld) {
        this.refCodeOld = refCodeOld;
        return this;
    }

    public DangerousGood vnNr(String vnNr) {
        this.vnNr = vnNr;
        return this;
    }

    public DangerousGood synonymLocal(String synonymLocal) {
        this.synonymLocal = synonymLocal;
        return this;
    }

    public DangerousGood synonymNl(String synonymNl) {
        this.synonymNl = synonymNl;
        return this;
    }

    public DangerousGood synonymEn(String synonymEn) {
        this.synonymEn = synonymEn;
        return this;
    }

    public DangerousGood synonymFr(String synonymFr) {
        this.synonymFr = synonymFr;
        return this;
    }

    public DangerousGood synonymDe(String synonymDe) {
        this.synonymDe = synonymDe;
        return this;
    }

    public DangerousGood adnrClass(String adnrClass) {
        this.adnrClass = adnrClass;
        return this;
    }

    public DangerousGood adnrClassif(String adnrClassif) {
        this.adnrClassif = adnrClassif;
        return this;
    }

    public DangerousGood imoClass(String imoClass) {
        this.imoClass = imoClass;
        return this;
    }

    public DangerousGood packingGrp(String packingGrp) {
        this.packingGrp = packingGrp;
        return this;
    }

    public DangerousGood hsCode(String hsCode) {
        this.hsCode = hsCode;
        return this;
    }

    public DangerousGood nstCode(String nstCode) {
        this.nstCode = nstCode;
        return this;
    }

    /**
     * Accepts any Integer, negative values and null included; nothing checks the count.
     */
    public DangerousGood conesBulk(Integer conesBulk) {
        this.conesBulk = conesBulk;
        return this;
    }

    public DangerousGood conesTanker(Integer conesTanker) {
        this.conesTanker = conesTanker;
        return this;
    }

    public DangerousGood conesContainer(Integer conesContainer) {
        this.conesContainer = conesContainer;
        return this;
    }

    public DangerousGood flagsBulk(String flagsBulk) {
        this.flagsBulk = flagsBulk;
        return this;
    }

    public DangerousGood flagsTanker(String flagsTanker) {
        this.flagsTanker = flagsTanker;
        return this;
    }

    public DangerousGood warnCard(String warnCard) {
        this.warnCard = warnCard;
        return this;
    }

    public DangerousGood warnId(String warnId) {
        this.warnId = warnId;
        return this;
    }

    public DangerousGood label1(String label1) {
        this.label1 = label1;
        return this;
    }

    public DangerousGood label2(String label2) {
        this.label2 = label2;
        return this;
    }

    public DangerousGood label3(String label3) {
        this.label3 = label3;
        return this;
    }

    public DangerousGood label4(String label4) {
        this.label4 = label4;
        return this;
    }

    /**
     * Setting a code does not touch its paired weight; each must be set separately.
     */
    public DangerousGood maxWeightCodeInlBulkCont(String maxWeightCodeInlBulkCont) {
        this.maxWeightCodeInlBulkCont = maxWeightCodeInlBulkCont;
        return this;
    }

    public DangerousGood maxWeightInlBulkContKg(Integer maxWeightInlBulkContKg) {
        this.maxWeightInlBulkContKg = maxWeightInlBulkContKg;
        return this;
    }

    public DangerousGood signalCodeInlCont(String signalCodeInlCont) {
        this.signalCodeInlCont = signalCodeInlCont;
        return this;
    }

    public DangerousGood minWeightInlContKg(Integer minWeightInlContKg) {
        this.minWeightInlContKg = minWeightInlContKg;
        return this;
    }

    public DangerousGood signalCodeInlEx(String signalCodeInlEx) {
        this.signalCodeInlEx = signalCodeInlEx;
        return this;
    }

    public DangerousGood minWeightInlExKg(Integer minWeightInlExKg) {
        this.minWeightInlExKg = minWeightInlExKg;
        return this;
    }

    public DangerousGood signalCodeSeaBulk(String signalCodeSeaBulk) {
        this.signalCodeSeaBulk = signalCodeSeaBulk;
        return this;
    }

    public DangerousGood minWeightSeaBulkKg(Integer minWeightSeaBulkKg) {
        this.minWeightSeaBulkKg = minWeightSeaBulkKg;
        return this;
    }

    public DangerousGood aquaticToxicity(String aquaticToxicity) {
        this.aquaticToxicity = aquaticToxicity;
        return this;
    }

    public DangerousGood chemicalStability(String chemicalStability) {
        this.chemicalStability = chemicalStability;
        return this;
    }

    public DangerousGood cmrProperties(String cmrProperties) {
        this.cmrProperties = cmrProperties;
        return this;
    }

    /**
     * Stored as given; no other field is derived from it.
     */
    public DangerousGood floater(String floater) {
        this.floater = floater;
        return this;
    }

    public DangerousGood version(Integer version) {
        this.version = version;
        return this;
    }

    public DangerousGood nameLocal(String nameLocal) {
        this.nameLocal = nameLocal;
        return this;
    }

    public DangerousGood nameNl(String nameNl) {
        this.nameNl = nameNl;
        return this;
    }

    public DangerousGood nameDe(String nameDe) {
        this.nameDe = nameDe;
        return this;
    }

    public DangerousGood nameFr(String nameFr) {
        this.nameFr = nameFr;
        return this;
    }

    public DangerousGood nameEn(String nameEn) {
        this.nameEn = nameEn;
        return this;
    }

    /**
     * A Long, since millisecond times exceed the int range.
     */
    public DangerousGood lastModified(Long lastModified) {
        this.lastModified = lastModified;
        return this;
    }

    /**
     * Calling a setter again overwrites the earlier value, as with every setter in this class.
     */
    public DangerousGood source(String source) {
        this.source = source;
        return this;
    }
}
