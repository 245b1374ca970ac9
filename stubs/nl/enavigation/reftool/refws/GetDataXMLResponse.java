// Stand-in: client classes of the NLRDMS web service, written for this project from its callers.
package nl.enavigation.reftool.refws;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The response of getDataXML: the record count and the records. It is also the root element of
 * the bundled reference data files.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"recCount", "refdataReturn"})
@XmlRootElement(name = "getDataXMLResponse")
public final class GetDataXMLResponse {

    protected long recCount;
    protected List<RefdataReturnType> refdataReturn = new ArrayList<>();

    /** Gets the value of the refdataReturn property, a live list. */
    public List<RefdataReturnType> getRefdataReturn() {
        return refdataReturn;
    }
}
