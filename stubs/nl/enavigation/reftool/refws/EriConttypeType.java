// Stand-in: client classes of the NLRDMS web service, written for this project from its callers.
package nl.enavigation.reftool.refws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * A container type (ISO 6346), sizes in cm and tare weight in kg.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "eriConttypeType", propOrder = {
        "contId",
        "codeOld",
        "name",
        "length",
        "width",
        "height",
        "weight",
        "version",
        "source",
        "erased",
        "lastupdate"
})
public final class EriConttypeType {

    protected String contId;
    protected String codeOld;
    protected NamesType name;
    protected double length;
    protected double width;
    protected double height;
    protected double weight;
    protected Integer version;
    protected String source;
    protected boolean erased;
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar lastupdate;

    /** Gets the value of the contId property. */
    public String getContId() {
        return contId;
    }

    /** Gets the value of the codeOld property. */
    public String getCodeOld() {
        return codeOld;
    }

    /** Gets the value of the name property. */
    public NamesType getName() {
        return name;
    }

    /** Gets the value of the length property. */
    public double getLength() {
        return length;
    }

    /** Gets the value of the width property. */
    public double getWidth() {
        return width;
    }

    /** Gets the value of the height property. */
    public double getHeight() {
        return height;
    }

    /** Gets the value of the weight property. */
    public double getWeight() {
        return weight;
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
