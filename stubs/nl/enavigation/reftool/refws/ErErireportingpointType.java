// Stand-in: client classes of the NLRDMS web service, written for this project from its callers.
package nl.enavigation.reftool.refws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * A reporting point (traffic centre) of a provider.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "erErireportingpointType", propOrder = {
        "repPointId",
        "codeOld",
        "eriProviderId",
        "risCode",
        "name",
        "version",
        "source",
        "erased",
        "lastupdate"
})
public final class ErErireportingpointType {

    protected String repPointId;
    protected String codeOld;
    protected String eriProviderId;
    protected String risCode;
    protected NamesType name;
    protected Integer version;
    protected String source;
    protected boolean erased;
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar lastupdate;

    /** Gets the value of the repPointId property. */
    public String getRepPointId() {
        return repPointId;
    }

    /** Gets the value of the codeOld property. */
    public String getCodeOld() {
        return codeOld;
    }

    /** Gets the value of the eriProviderId property. */
    public String getEriProviderId() {
        return eriProviderId;
    }

    /** Gets the value of the risCode property. */
    public String getRisCode() {
        return risCode;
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
