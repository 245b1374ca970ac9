// Stand-in: client classes of the NLRDMS web service, written for this project from its callers.
package nl.enavigation.reftool.refws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * The detail of a service fault.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ExceptionType", propOrder = {"message"})
public final class ExceptionType {

    protected String message;

    /** Gets the value of the message property. */
    public String getMessage() {
        return message;
    }

    /** Sets the value of the message property. */
    public void setMessage(String value) {
        this.message = value;
    }
}
