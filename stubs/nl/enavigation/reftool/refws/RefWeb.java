// Stand-in: client classes of the NLRDMS web service, written for this project from its callers.
package nl.enavigation.reftool.refws;

import java.util.List;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebService;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.datatype.XMLGregorianCalendar;
import javax.xml.ws.Holder;
import javax.xml.ws.RequestWrapper;
import javax.xml.ws.ResponseWrapper;

/**
 * The service endpoint interface of the NLRDMS reference data service (document/literal wrapped).
 */
@WebService(name = "RefWeb", targetNamespace = RefWeb.NS)
@XmlSeeAlso({ObjectFactory.class})
public interface RefWeb {

    /** Namespace of the service. */
    String NS = "http://www.enavigation.nl/reftool/refws";

    /** Gives all current records of one table. */
    @WebMethod
    @RequestWrapper(localName = "getDataXML", targetNamespace = NS, className = "nl.enavigation.reftool.refws.GetDataXML")
    @ResponseWrapper(localName = "getDataXMLResponse", targetNamespace = NS,
            className = "nl.enavigation.reftool.refws.GetDataXMLResponse")
    void getDataXML(
            @WebParam(name = "reftype", targetNamespace = NS) ReftypeType reftype,
            @WebParam(name = "from", targetNamespace = NS) XMLGregorianCalendar from,
            @WebParam(name = "to", targetNamespace = NS) XMLGregorianCalendar to,
            @WebParam(name = "recCount", targetNamespace = NS, mode = WebParam.Mode.OUT) Holder<Long> recCount,
            @WebParam(name = "refdataReturn", targetNamespace = NS, mode = WebParam.Mode.OUT)
            Holder<List<RefdataReturnType>> refdataReturn) throws Exception;

    /** Gives the records of one table changed after from and not after to. */
    @WebMethod
    @RequestWrapper(localName = "getMutations", targetNamespace = NS,
            className = "nl.enavigation.reftool.refws.GetMutations")
    @ResponseWrapper(localName = "getMutationsResponse", targetNamespace = NS,
            className = "nl.enavigation.reftool.refws.GetMutationsResponse")
    void getMutations(
            @WebParam(name = "reftype", targetNamespace = NS) ReftypeType reftype,
            @WebParam(name = "from", targetNamespace = NS) XMLGregorianCalendar from,
            @WebParam(name = "to", targetNamespace = NS) XMLGregorianCalendar to,
            @WebParam(name = "recCount", targetNamespace = NS, mode = WebParam.Mode.OUT) Holder<Long> recCount,
            @WebParam(name = "refdataReturn", targetNamespace = NS, mode = WebParam.Mode.OUT)
            Holder<List<RefdataReturnType>> refdataReturn) throws Exception;

    /** Names the tables that have records changed after from and not after to. */
    @WebMethod
    @RequestWrapper(localName = "getMutatedTables", targetNamespace = NS,
            className = "nl.enavigation.reftool.refws.GetMutatedTables")
    @ResponseWrapper(localName = "getMutatedTablesResponse", targetNamespace = NS,
            className = "nl.enavigation.reftool.refws.GetMutatedTablesResponse")
    void getMutatedTables(
            @WebParam(name = "from", targetNamespace = NS) XMLGregorianCalendar from,
            @WebParam(name = "to", targetNamespace = NS) XMLGregorianCalendar to,
            @WebParam(name = "recCount", targetNamespace = NS, mode = WebParam.Mode.OUT) Holder<Long> recCount,
            @WebParam(name = "mutatedTableReturn", targetNamespace = NS, mode = WebParam.Mode.OUT)
            Holder<List<MutatedTableReturnType>> mutatedTableReturn) throws Exception;
}
