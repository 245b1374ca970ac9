// Stand-in: client classes of the NLRDMS web service, written for this project from its callers.
package nl.enavigation.reftool.refws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * A name in the local language and in Dutch, German, English and French.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "namesType", propOrder = {"loc", "nl", "de", "en", "fr"})
public final class NamesType {

    protected String loc;
    @XmlElement(name = "NL")
    protected String nl;
    @XmlElement(name = "DE")
    protected String de;
    @XmlElement(name = "EN")
    protected String en;
    @XmlElement(name = "FR")
    protected String fr;

    /** Gets the value of the loc property. */
    public String getLoc() {
        return loc;
    }

    /** Gets the value of the NL property. */
    public String getNL() {
        return nl;
    }

    /** Gets the value of the DE property. */
    public String getDE() {
        return de;
    }

    /** Gets the value of the EN property. */
    public String getEN() {
        return en;
    }

    /** Gets the value of the FR property. */
    public String getFR() {
        return fr;
    }
}
