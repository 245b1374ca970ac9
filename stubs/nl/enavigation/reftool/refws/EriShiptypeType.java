// Stand-in: client classes of the NLRDMS web service, written for this project from its callers.
package nl.enavigation.reftool.refws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * An ERI ship type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "eriShiptypeType", propOrder = {
        "shipType",
        "codeOld",
        "dvkType",
        "craftType",
        "combination",
        "name",
        "version",
        "source",
        "erased",
        "lastupdate"
})
public final class EriShiptypeType {

    protected String shipType;
    protected String codeOld;
    protected String dvkType;
    protected String craftType;
    protected boolean combination;
    protected NamesType name;
    protected Integer version;
    protected String source;
    protected boolean erased;
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar lastupdate;

    /** Gets the value of the shipType property. */
    public String getShipType() {
        return shipType;
    }

    /** Gets the value of the codeOld property. */
    public String getCodeOld() {
        return codeOld;
    }

    /** Gets the value of the dvkType property. */
    public String getDvkType() {
        return dvkType;
    }

    /** Gets the value of the craftType property. */
    public String getCraftType() {
        return craftType;
    }

    /** Gets the value of the combination property. */
    public boolean isCombination() {
        return combination;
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
