/*
 * Keeps one dangerous good as a reference row: its ADNR code as domain key, synonyms in five
 * languages, classification codes, labels, signal and marking data and weight limits. Most values
 * are strings; counts and weights are Integer, so each can be absent as null. Objects are built
 * with their erased flag and modification time and then filled through setters, while the
 * no-argument constructor serves Hibernate loading.
 */
package nl.raldarel.bics2.common.entity.refdata;

import javax.persistence.Entity;

import org.joda.time.DateTime;

/**
 * A dangerous good of the ERI ADN code list, identified by its ADNR code.
 */
@Entity
public class DangerousGood extends NamedReferenceEntity {

    /**
     * Returned by getDomainKey; EReferenceType names this field "adnrCode", so renaming it breaks
     * the lookup of the domain key by name.
     */
    private String adnrCode;

    /**
     * The five synonyms follow the five inherited names of NamedReferenceEntity, one per language:
     * local, Dutch, German, English and French.
     */
    private String synonymLocal;

    private String synonymNl;

    private String synonymDe;

    private String synonymEn;

    private String synonymFr;

    /**
     * Accessed through getUNNr and setUNNr; by bean naming rules those accessors form the property
     * "UNNr", while the field itself is "unNr", so lookups by name must pick the right one.
     */
    private String unNr;

    /**
     * adnrClass, adnrClassif, imoClass and packingGrp are plain strings with no format check; any
     * value given to their setters is stored as is.
     */
    private String adnrClass;

    private String adnrClassif;

    private String imoClass;

    private String packingGrp;

    private String warnCard;

    /**
     * Also present on NonDangerousGood, where the same-named field is the domain key; here it is
     * only an attribute.
     */
    private String hsCode;

    private String nstCode;

    /**
     * Four separate columns rather than a collection; slots never set stay null.
     */
    private String label1;

    private String label2;

    private String label3;

    private String label4;

    private String warnId;

    /**
     * The cone counts are Integer, so null means no value was given, which is distinct from a
     * count of 0.
     */
    private Integer conesBulk;

    private Integer conesTanker;

    private Integer conesContainer;

    /**
     * The flags are held as Strings, not numbers or booleans, so whatever text is set is kept
     * unchanged.
     */
    private String flagsBulk;

    private String flagsTanker;

    /**
     * The signal codes and the maximum weight code are strings, while the weight limits below are
     * Integer amounts.
     */
    private String signalCodeInlCont;

    private String maxWeightCodeInlBulkCont;

    private String signalCodeSeaBulk;

    private String signalCodeInlEx;

    /**
     * Weight limits as nullable Integer, null when none is set; an Integer cannot hold more than
     * 2147483647.
     */
    private Integer minWeightInlContKg;

    private Integer maxWeightInlBulkContKg;

    private Integer minWeightSeaBulkKg;

    private Integer minWeightInlExKg;

    /**
     * The last four attributes are free strings; their setters accept null or empty values.
     */
    private String aquaticToxicity;

    private String chemicalStability;

    private String cmrProperties;

    private String floater;

    protected DangerousGood() {
        // hibernate
    }

    /**
     * Passes the erased flag and modification time up the hierarchy; the fields declared in this
     * class stay null until their setters run.
     */
    public DangerousGood(boolean erased, DateTime lastModified) {
        super(erased, lastModified);
    }

    @Override
    public String getDomainKey() {
        return adnrCode;
    }

    /**
     * Same value as getDomainKey returns.
     */
    public String getAdnrCode() {
        return adnrCode;
    }

    /**
     * Setting this also changes the domain key, since getDomainKey reads the same field.
     */
    public void setAdnrCode(String adnrCode) {
        this.adnrCode = adnrCode;
    }

    public String getSynonymLocal() {
        return synonymLocal;
    }

    public void setSynonymLocal(String synonymLocal) {
        this.synonymLocal = synonymLocal;
    }

    public String getSynonymNl() {
        return synonymNl;
    }

    public void setSynonymNl(String synonymNl) {
        this.synonymNl = synonymNl;
    }

    public String getSynonymDe() {
        return synonymDe;
    }

    public void setSynonymDe(String synonymDe) {
        this.synonymDe = synonymDe;
    }

    public String getSynonymEn() {
        return synonymEn;
    }

    public void setSynonymEn(String synonymEn) {
        this.synonymEn = synonymEn;
    }

    public String getSynonymFr() {
        return synonymFr;
    }

    public void setSynonymFr(String synonymFr) {
        this.synonymFr = synonymFr;
    }

    public String getUNNr() {
        return unNr;
    }

    public void setUNNr(String unNr) {
        this.unNr = unNr;
    }

    public String getAdnrClass() {
        return adnrClass;
    }

    public void setAdnrClass(String adnrClass) {
        this.adnrClass = adnrClass;
    }

    public String getAdnrClassif() {
        return adnrClassif;
    }

    public void setAdnrClassif(String adnrClassif) {
        this.adnrClassif = adnrClassif;
    }

    public String getImoClass() {
        return imoClass;
    }

    public void setImoClass(String imoClass) {
        this.imoClass = imoClass;
    }

    public String getPackingGrp() {
        return packingGrp;
    }

    public void setPackingGrp(String packingGrp) {
        this.packingGrp = packingGrp;
    }

    public String getWarnCard() {
        return warnCard;
    }

    public void setWarnCard(String warnCard) {
        this.warnCard = warnCard;
    }

    public String getHsCode() {
        return hsCode;
    }

    public void setHsCode(String hsCode) {
        this.hsCode = hsCode;
    }

    public String getNstCode() {
        return nstCode;
    }

    public void setNstCode(String nstCode) {
        this.nstCode = nstCode;
    }

    public String getLabel1() {
        return label1;
    }

    public void setLabel1(String label1) {
        this.label1 = label1;
    }

    public String getLabel2() {
        return label2;
    }

    public void setLabel2(String label2) {
        this.label2 = label2;
    }

    public String getLabel3() {
        return label3;
    }

    public void setLabel3(String label3) {
        this.label3 = label3;
    }

    public String getLabel4() {
        return label4;
    }

    public void setLabel4(String label4) {
        this.label4 = label4;
    }

    public String getWarnId() {
        return warnId;
    }

    public void setWarnId(String warnId) {
        this.warnId = warnId;
    }

    /**
     * Returns the boxed value; unboxing a null result into an int throws NullPointerException.
     */
    public Integer getConesBulk() {
        return conesBulk;
    }

    public void setConesBulk(Integer conesBulk) {
        this.conesBulk = conesBulk;
    }

    public Integer getConesTanker() {
        return conesTanker;
    }

    public void setConesTanker(Integer conesTanker) {
        this.conesTanker = conesTanker;
    }

    public Integer getConesContainer() {
        return conesContainer;
    }

    public void setConesContainer(Integer conesContainer) {
        this.conesContainer = conesContainer;
    }

    public String getFlagsBulk() {
        return flagsBulk;
    }

    public void setFlagsBulk(String flagsBulk) {
        this.flagsBulk = flagsBulk;
    }

    public String getFlagsTanker() {
        return flagsTanker;
    }

    public void setFlagsTanker(String flagsTanker) {
        this.flagsTanker = flagsTanker;
    }

    public String getSignalCodeInlCont() {
        return signalCodeInlCont;
    }

    public void setSignalCodeInlCont(String signalCodeInlCont) {
        this.signalCodeInlCont = signalCodeInlCont;
    }

    public String getMaxWeightCodeInlBulkCont() {
        return maxWeightCodeInlBulkCont;
    }

    public void setMaxWeightCodeInlBulkCont(String maxWeightCodeInlBulkCont) {
        this.maxWeightCodeInlBulkCont = maxWeightCodeInlBulkCont;
    }

    public String getSignalCodeSeaBulk() {
        return signalCodeSeaBulk;
    }

    public void setSignalCodeSeaBulk(String signalCodeSeaBulk) {
        this.signalCodeSeaBulk = signalCodeSeaBulk;
    }

    public String getSignalCodeInlEx() {
        return signalCodeInlEx;
    }

    public void setSignalCodeInlEx(String signalCodeInlEx) {
        this.signalCodeInlEx = signalCodeInlEx;
    }

    /**
     * Unboxing this into an int throws NullPointerException when no weight is set.
     */
    public Integer getMinWeightInlContKg() {
        return minWeightInlContKg;
    }

    public void setMinWeightInlContKg(Integer minWeightInlContKg) {
        this.minWeightInlContKg = minWeightInlContKg;
    }

    public Integer getMaxWeightInlBulkContKg() {
        return maxWeightInlBulkContKg;
    }

    public void setMaxWeightInlBulkContKg(Integer maxWeightInlBulkContKg) {
        this.maxWeightInlBulkContKg = maxWeightInlBulkContKg;
    }

    public Integer getMinWeightSeaBulkKg() {
        return minWeightSeaBulkKg;
    }

    public void setMinWeightSeaBulkKg(Integer minWeightSeaBulkKg) {
        this.minWeightSeaBulkKg = minWeightSeaBulkKg;
    }

    public Integer getMinWeightInlExKg() {
        return minWeightInlExKg;
    }

    public void setMinWeightInlExKg(Integer minWeightInlExKg) {
        this.minWeightInlExKg = minWeightInlExKg;
    }

    /**
     * Returns the raw string; this class attaches no meaning to it.
     */
    public String getAquaticToxicity() {
        return aquaticToxicity;
    }

    public void setAquaticToxicity(String aquaticToxicity) {
        this.aquaticToxicity = aquaticToxicity;
    }

    public String getChemicalStability() {
        return chemicalStability;
    }

    public void setChemicalStability(String chemicalStability) {
        this.chemicalStability = chemicalStability;
    }

    public String getCmrProperties() {
        return cmrProperties;
    }

    public void setCmrProperties(String cmrProperties) {
        this.cmrProperties = cmrProperties;
    }

    public String getFloater() {
        return floater;
    }

    public void setFloater(String floater) {
        this.floater = floater;
    }
}
