// Stand-in: client classes of the NLRDMS web service, written for this project from its callers.
package nl.enavigation.reftool.refws;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * The element declaration of the nillable reftype element, which JAXB needs for {@link RefdataReturnType}.
 */
@XmlRegistry
public final class ObjectFactory {

    private static final String NS = "http://www.enavigation.nl/reftool/refws";
    private static final QName REFDATA_RETURN_TYPE_REFTYPE_QNAME = new QName(NS, "reftype");

    /** @return the nillable reftype element of a {@link RefdataReturnType} */
    @XmlElementDecl(namespace = NS, name = "reftype", scope = RefdataReturnType.class)
    public JAXBElement<ReftypeType> createRefdataReturnTypeReftype(ReftypeType value) {
        return new JAXBElement<>(REFDATA_RETURN_TYPE_REFTYPE_QNAME, ReftypeType.class, RefdataReturnType.class, value);
    }
}
