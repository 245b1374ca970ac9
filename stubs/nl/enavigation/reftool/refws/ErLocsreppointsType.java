// Stand-in: client classes of the NLRDMS web service, written for this project from its callers.
package nl.enavigation.reftool.refws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * A link of a location code (or prefix) to a reporting point.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "erLocsreppointsType", propOrder = {
        "erilocCode",
        "repPointId",
        "erilocCodeOld",
        "repPointIdOld",
        "version",
        "source",
        "erased",
        "lastupdate"
})
public final class ErLocsreppointsType {

    protected String erilocCode;
    protected String repPointId;
    protected String erilocCodeOld;
    protected String repPointIdOld;
    protected Integer version;
    protected String source;
    protected boolean erased;
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar lastupdate;

    /** Gets the value of the erilocCode property. */
    public String getErilocCode() {
        return erilocCode;
    }

    /** Gets the value of the repPointId property. */
    public String getRepPointId() {
        return repPointId;
    }

    /** Gets the value of the erilocCodeOld property. */
    public String getErilocCodeOld() {
        return erilocCodeOld;
    }

    /** Gets the value of the repPointIdOld property. */
    public String getRepPointIdOld() {
        return repPointIdOld;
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
