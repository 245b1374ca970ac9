// Stand-in: client classes of the NLRDMS web service, written for this project from its callers.
package nl.enavigation.reftool.refws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * A table that has mutations in the asked period.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "mutatedTableReturnType", propOrder = {"refType"})
public final class MutatedTableReturnType {

    @XmlElement(required = true)
    protected ReftypeType refType;

    /** Gets the value of the refType property. */
    public ReftypeType getRefType() {
        return refType;
    }

    /** Sets the value of the refType property. */
    public void setRefType(ReftypeType value) {
        this.refType = value;
    }
}
