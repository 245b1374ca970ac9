// Stand-in: client classes of the NLRDMS web service, written for this project from its callers.
package nl.enavigation.reftool.refws;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * The reference data tables of the service.
 */
@XmlType(name = "reftypeType")
@XmlEnum
public enum ReftypeType {

    ERI_CONTTYPE,
    ERI_COUNTRY,
    ERI_ADNCODE,
    ERI_LOCATION,
    ERI_HSCODE,
    ERI_PACKTYPE,
    ERI_SHIPTYPE,
    ER_ERIREPORTINGPOINT,
    ER_ERIPROVIDER,
    ER_LOCSREPPOINTS;

    /** @return the XML value, equal to the constant's name */
    public String value() {
        return name();
    }
}
