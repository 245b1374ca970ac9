// Stand-in: client classes of the NLRDMS web service, written for this project from its callers.
package nl.enavigation.reftool.refws;

import javax.xml.ws.WebFault;

/**
 * The fault of every operation of the service; its detail is an {@link ExceptionType}.
 */
@WebFault(name = "Exception", targetNamespace = "http://www.enavigation.nl/reftool/refws")
public final class Exception extends java.lang.Exception {

    private static final long serialVersionUID = 1L;

    private final ExceptionType faultInfo;

    /**
     * @param message the fault string
     * @param faultInfo the fault detail
     */
    public Exception(String message, ExceptionType faultInfo) {
        super(message);
        this.faultInfo = faultInfo;
    }

    /** @return the fault detail */
    public ExceptionType getFaultInfo() {
        return faultInfo;
    }
}
