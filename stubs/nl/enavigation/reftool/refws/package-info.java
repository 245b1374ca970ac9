// Stand-in: client classes of the NLRDMS web service, written for this project from its callers.
/**
 * Client classes of the NLRDMS reference data web service, in the form a wsimport of its WSDL gives.
 */
@XmlSchema(namespace = "http://www.enavigation.nl/reftool/refws", elementFormDefault = XmlNsForm.QUALIFIED)
package nl.enavigation.reftool.refws;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
