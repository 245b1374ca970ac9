// Stand-in: client classes of the NLRDMS web service, written for this project from its callers.
package nl.enavigation.reftool.refws;

import java.math.BigInteger;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * A location (terminal, berth, lock, ...) with its ISRS code.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "eriLocationType", propOrder = {
        "erilocCode",
        "codeOld",
        "risCode",
        "loCode",
        "fwCode",
        "kmCode",
        "locType",
        "name",
        "termCode",
        "termType",
        "termname",
        "quayFrom",
        "quayTo",
        "lat",
        "lon",
        "ivsVTSCode",
        "exits",
        "version",
        "source",
        "erased",
        "lastupdate"
})
public final class EriLocationType {

    protected String erilocCode;
    protected String codeOld;
    protected String risCode;
    protected String loCode;
    protected String fwCode;
    protected String kmCode;
    protected BigInteger locType;
    protected NamesType name;
    protected String termCode;
    protected BigInteger termType;
    protected NamesType termname;
    protected String quayFrom;
    protected String quayTo;
    protected double lat;
    protected double lon;
    protected String ivsVTSCode;
    protected BigInteger exits;
    protected Integer version;
    protected String source;
    protected boolean erased;
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar lastupdate;

    /** Gets the value of the erilocCode property. */
    public String getErilocCode() {
        return erilocCode;
    }

    /** Gets the value of the codeOld property. */
    public String getCodeOld() {
        return codeOld;
    }

    /** Gets the value of the risCode property. */
    public String getRisCode() {
        return risCode;
    }

    /** Gets the value of the loCode property. */
    public String getLoCode() {
        return loCode;
    }

    /** Gets the value of the fwCode property. */
    public String getFwCode() {
        return fwCode;
    }

    /** Gets the value of the kmCode property. */
    public String getKmCode() {
        return kmCode;
    }

    /** Gets the value of the locType property. */
    public BigInteger getLocType() {
        return locType;
    }

    /** Gets the value of the name property. */
    public NamesType getName() {
        return name;
    }

    /** Gets the value of the termCode property. */
    public String getTermCode() {
        return termCode;
    }

    /** Gets the value of the termType property. */
    public BigInteger getTermType() {
        return termType;
    }

    /** Gets the value of the termname property. */
    public NamesType getTermname() {
        return termname;
    }

    /** Gets the value of the quayFrom property. */
    public String getQuayFrom() {
        return quayFrom;
    }

    /** Gets the value of the quayTo property. */
    public String getQuayTo() {
        return quayTo;
    }

    /** Gets the value of the lat property. */
    public double getLat() {
        return lat;
    }

    /** Gets the value of the lon property. */
    public double getLon() {
        return lon;
    }

    /** Gets the value of the ivsVTSCode property. */
    public String getIvsVTSCode() {
        return ivsVTSCode;
    }

    /** Gets the value of the exits property. */
    public BigInteger getExits() {
        return exits;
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
