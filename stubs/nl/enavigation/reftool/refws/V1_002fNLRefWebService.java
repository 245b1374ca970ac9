// Stand-in: client classes of the NLRDMS web service, written for this project from its callers.
package nl.enavigation.reftool.refws;

import java.io.IOException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;
import javax.xml.ws.WebServiceException;

/**
 * The NLRDMS reference data service. No WSDL is needed at hand: the JAX-WS RI builds a port only
 * from a WSDL, so this class writes a minimal one (binding and service, no schema) to a temporary
 * file once, and the caller sets the real endpoint address on the port
 * (BindingProvider.ENDPOINT_ADDRESS_PROPERTY).
 */
@WebServiceClient(name = "V1_002fNLRefWebService", targetNamespace = RefWeb.NS)
public final class V1_002fNLRefWebService extends Service {

    private static final QName SERVICE_QNAME = new QName(RefWeb.NS, "V1_002fNLRefWebService");
    private static final QName PORT_QNAME = new QName(RefWeb.NS, "RefWebPort");
    private static final URL WSDL_LOCATION = writeWsdl();

    /** Creates the service. */
    public V1_002fNLRefWebService() {
        super(WSDL_LOCATION, SERVICE_QNAME);
    }

    /** @return a new port of the service; its endpoint address is a placeholder until the caller sets it */
    @WebEndpoint(name = "RefWebPort")
    public RefWeb getRefWebPort() {
        return super.getPort(PORT_QNAME, RefWeb.class);
    }

    private static URL writeWsdl() {
        StringBuilder messages = new StringBuilder();
        StringBuilder portType = new StringBuilder();
        StringBuilder binding = new StringBuilder();
        for (String op : List.of("getDataXML", "getMutations", "getMutatedTables")) {
            messages.append(String.format("<message name='%1$s'><part name='parameters' element='tns:%1$s'/></message>"
                    + "<message name='%1$sResponse'><part name='parameters' element='tns:%1$sResponse'/></message>", op));
            portType.append(String.format("<operation name='%1$s'><input message='tns:%1$s'/>"
                    + "<output message='tns:%1$sResponse'/><fault name='Exception' message='tns:Exception'/></operation>", op));
            binding.append(String.format("<operation name='%s'><soap:operation soapAction=''/>"
                    + "<input><soap:body use='literal'/></input><output><soap:body use='literal'/></output>"
                    + "<fault name='Exception'><soap:fault name='Exception' use='literal'/></fault></operation>", op));
        }
        String wsdl = "<?xml version='1.0' encoding='UTF-8'?>"
                + "<definitions xmlns='http://schemas.xmlsoap.org/wsdl/' xmlns:soap='http://schemas.xmlsoap.org/wsdl/soap/'"
                + " xmlns:tns='" + RefWeb.NS + "' targetNamespace='" + RefWeb.NS + "' name='V1_002fNLRefWebService'>"
                + messages + "<message name='Exception'><part name='fault' element='tns:Exception'/></message>"
                + "<portType name='RefWeb'>" + portType + "</portType>"
                + "<binding name='RefWebPortBinding' type='tns:RefWeb'>"
                + "<soap:binding transport='http://schemas.xmlsoap.org/soap/http' style='document'/>" + binding
                + "</binding><service name='V1_002fNLRefWebService'><port name='RefWebPort' binding='tns:RefWebPortBinding'>"
                + "<soap:address location='http://127.0.0.1/refws'/></port></service></definitions>";
        try {
            Path file = Files.createTempFile("nlrdms-refws", ".wsdl");
            file.toFile().deleteOnExit();
            Files.writeString(file, wsdl);
            return file.toUri().toURL();
        } catch (IOException e) {
            throw new WebServiceException("Unable to write the service description", e);
        }
    }
}
