// Stand-in: client classes of the NLRDMS web service, written for this project from its callers.
package nl.enavigation.reftool.refws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * A country with its UN, ISO and other codes.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "eriCountryType", propOrder = {
        "countryCode",
        "codeOld",
        "countryIsoCode3",
        "countryIsoNum",
        "cbsCode",
        "lloydsFlag",
        "name",
        "version",
        "source",
        "erased",
        "lastupdate"
})
public final class EriCountryType {

    protected String countryCode;
    protected String codeOld;
    protected String countryIsoCode3;
    protected String countryIsoNum;
    protected String cbsCode;
    protected String lloydsFlag;
    protected NamesType name;
    protected Integer version;
    protected String source;
    protected boolean erased;
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar lastupdate;

    /** Gets the value of the countryCode property. */
    public String getCountryCode() {
        return countryCode;
    }

    /** Gets the value of the codeOld property. */
    public String getCodeOld() {
        return codeOld;
    }

    /** Gets the value of the countryIsoCode3 property. */
    public String getCountryIsoCode3() {
        return countryIsoCode3;
    }

    /** Gets the value of the countryIsoNum property. */
    public String getCountryIsoNum() {
        return countryIsoNum;
    }

    /** Gets the value of the cbsCode property. */
    public String getCbsCode() {
        return cbsCode;
    }

    /** Gets the value of the lloydsFlag property. */
    public String getLloydsFlag() {
        return lloydsFlag;
    }

    /** Gets the value of the name property. */
    public NamesType getName() {
        return name;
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
