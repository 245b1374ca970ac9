// Stand-in: client classes of the NLRDMS web service, written for this project from its callers.
package nl.enavigation.reftool.refws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * A good of the Harmonized System with its NST code.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "eriHscodeType", propOrder = {
        "hsCode",
        "codeOld",
        "name",
        "nstCode",
        "nstName",
        "version",
        "source",
        "erased",
        "lastupdate"
})
public final class EriHscodeType {

    protected String hsCode;
    protected String codeOld;
    protected NamesType name;
    protected String nstCode;
    protected String nstName;
    protected Integer version;
    protected String source;
    protected boolean erased;
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar lastupdate;

    /** Gets the value of the hsCode property. */
    public String getHsCode() {
        return hsCode;
    }

    /** Gets the value of the codeOld property. */
    public String getCodeOld() {
        return codeOld;
    }

    /** Gets the value of the name property. */
    public NamesType getName() {
        return name;
    }

    /** Gets the value of the nstCode property. */
    public String getNstCode() {
        return nstCode;
    }

    /** Gets the value of the nstName property. */
    public String getNstName() {
        return nstName;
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
