// Stand-in: client classes of the NLRDMS web service, written for this project from its callers.
package nl.enavigation.reftool.refws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * A dangerous good of the ADN list.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "eriAdncodeType", propOrder = {
        "adnCode",
        "codeOld",
        "unnr",
        "name",
        "syn",
        "adnClass",
        "adnClassif",
        "imoClass",
        "packGrp",
        "warnCard",
        "hsCode",
        "nstCode",
        "label1",
        "label2",
        "label3",
        "label4",
        "warnId",
        "conesBulk",
        "conesTank",
        "conesCont",
        "flagsBulk",
        "flagsTank",
        "signalCodeInlandCont",
        "maxWeightCodeInlandBulkCont",
        "signalCodeSeaBulk",
        "signalCodeInlandExcemp",
        "minWeightInlandCont",
        "maxWeightInlandBulkCont",
        "minWeightSeaBulk",
        "minWeightInlandExcemp",
        "aquaticToxicity",
        "chemicalStability",
        "cmrProperties",
        "floater",
        "version",
        "source",
        "erased",
        "lastupdate"
})
public final class EriAdncodeType {

    protected String adnCode;
    protected String codeOld;
    protected String unnr;
    protected NamesType name;
    protected NamesType syn;
    protected String adnClass;
    protected String adnClassif;
    protected String imoClass;
    protected String packGrp;
    protected String warnCard;
    protected String hsCode;
    protected String nstCode;
    protected String label1;
    protected String label2;
    protected String label3;
    protected String label4;
    protected String warnId;
    protected Integer conesBulk;
    protected Integer conesTank;
    protected Integer conesCont;
    protected String flagsBulk;
    protected String flagsTank;
    protected String signalCodeInlandCont;
    protected String maxWeightCodeInlandBulkCont;
    protected String signalCodeSeaBulk;
    protected String signalCodeInlandExcemp;
    protected Integer minWeightInlandCont;
    protected Integer maxWeightInlandBulkCont;
    protected Integer minWeightSeaBulk;
    protected Integer minWeightInlandExcemp;
    protected String aquaticToxicity;
    protected String chemicalStability;
    protected String cmrProperties;
    protected String floater;
    protected Integer version;
    protected String source;
    protected boolean erased;
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar lastupdate;

    /** Gets the value of the adnCode property. */
    public String getAdnCode() {
        return adnCode;
    }

    /** Gets the value of the codeOld property. */
    public String getCodeOld() {
        return codeOld;
    }

    /** Gets the value of the unnr property. */
    public String getUnnr() {
        return unnr;
    }

    /** Gets the value of the name property. */
    public NamesType getName() {
        return name;
    }

    /** Gets the value of the syn property. */
    public NamesType getSyn() {
        return syn;
    }

    /** Gets the value of the adnClass property. */
    public String getAdnClass() {
        return adnClass;
    }

    /** Gets the value of the adnClassif property. */
    public String getAdnClassif() {
        return adnClassif;
    }

    /** Gets the value of the imoClass property. */
    public String getImoClass() {
        return imoClass;
    }

    /** Gets the value of the packGrp property. */
    public String getPackGrp() {
        return packGrp;
    }

    /** Gets the value of the warnCard property. */
    public String getWarnCard() {
        return warnCard;
    }

    /** Gets the value of the hsCode property. */
    public String getHsCode() {
        return hsCode;
    }

    /** Gets the value of the nstCode property. */
    public String getNstCode() {
        return nstCode;
    }

    /** Gets the value of the label1 property. */
    public String getLabel1() {
        return label1;
    }

    /** Gets the value of the label2 property. */
    public String getLabel2() {
        return label2;
    }

    /** Gets the value of the label3 property. */
    public String getLabel3() {
        return label3;
    }

    /** Gets the value of the label4 property. */
    public String getLabel4() {
        return label4;
    }

    /** Gets the value of the warnId property. */
    public String getWarnId() {
        return warnId;
    }

    /** Gets the value of the conesBulk property. */
    public Integer getConesBulk() {
        return conesBulk;
    }

    /** Gets the value of the conesTank property. */
    public Integer getConesTank() {
        return conesTank;
    }

    /** Gets the value of the conesCont property. */
    public Integer getConesCont() {
        return conesCont;
    }

    /** Gets the value of the flagsBulk property. */
    public String getFlagsBulk() {
        return flagsBulk;
    }

    /** Gets the value of the flagsTank property. */
    public String getFlagsTank() {
        return flagsTank;
    }

    /** Gets the value of the signalCodeInlandCont property. */
    public String getSignalCodeInlandCont() {
        return signalCodeInlandCont;
    }

    /** Gets the value of the maxWeightCodeInlandBulkCont property. */
    public String getMaxWeightCodeInlandBulkCont() {
        return maxWeightCodeInlandBulkCont;
    }

    /** Gets the value of the signalCodeSeaBulk property. */
    public String getSignalCodeSeaBulk() {
        return signalCodeSeaBulk;
    }

    /** Gets the value of the signalCodeInlandExcemp property. */
    public String getSignalCodeInlandExcemp() {
        return signalCodeInlandExcemp;
    }

    /** Gets the value of the minWeightInlandCont property. */
    public Integer getMinWeightInlandCont() {
        return minWeightInlandCont;
    }

    /** Gets the value of the maxWeightInlandBulkCont property. */
    public Integer getMaxWeightInlandBulkCont() {
        return maxWeightInlandBulkCont;
    }

    /** Gets the value of the minWeightSeaBulk property. */
    public Integer getMinWeightSeaBulk() {
        return minWeightSeaBulk;
    }

    /** Gets the value of the minWeightInlandExcemp property. */
    public Integer getMinWeightInlandExcemp() {
        return minWeightInlandExcemp;
    }

    /** Gets the value of the aquaticToxicity property. */
    public String getAquaticToxicity() {
        return aquaticToxicity;
    }

    /** Gets the value of the chemicalStability property. */
    public String getChemicalStability() {
        return chemicalStability;
    }

    /** Gets the value of the cmrProperties property. */
    public String getCmrProperties() {
        return cmrProperties;
    }

    /** Gets the value of the floater property. */
    public String getFloater() {
        return floater;
    }

    /** Gets the value of the version property. */
    public Integer getVersion() {
        return version;
    }

    /** Gets the value of the source property. */
    public String getSource() {
        return source;
    }

    /** Gets the value of the erased property. */
    public boolean isErased() {
        return erased;
    }

    /** Gets the value of the lastupdate property. */
    public XMLGregorianCalendar getLastupdate() {
        return lastupdate;
    }
}
