// Stand-in: client classes of the NLRDMS web service, written for this project from its callers.
package nl.enavigation.reftool.refws;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;

/**
 * One reference data record: its table and the record of that table.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "refdataReturnType", propOrder = {
        "reftype",
        "eriConttype",
        "eriCountry",
        "eriAdncode",
        "eriLocation",
        "eriHscode",
        "eriPacktype",
        "eriShiptype",
        "erEriprovider",
        "erErireportingpoint",
        "erLocsreppoints"
})
public final class RefdataReturnType {

    @XmlElementRef(name = "reftype", namespace = "http://www.enavigation.nl/reftool/refws", type = JAXBElement.class,
            required = false)
    protected JAXBElement<ReftypeType> reftype;
    protected EriConttypeType eriConttype;
    protected EriCountryType eriCountry;
    protected EriAdncodeType eriAdncode;
    protected EriLocationType eriLocation;
    protected EriHscodeType eriHscode;
    protected EriPacktypeType eriPacktype;
    protected EriShiptypeType eriShiptype;
    protected ErEriproviderType erEriprovider;
    protected ErErireportingpointType erErireportingpoint;
    protected ErLocsreppointsType erLocsreppoints;

    /** Gets the value of the reftype property (nillable). */
    public JAXBElement<ReftypeType> getReftype() {
        return reftype;
    }

    /** Gets the value of the eriConttype property. */
    public EriConttypeType getEriConttype() {
        return eriConttype;
    }

    /** Gets the value of the eriCountry property. */
    public EriCountryType getEriCountry() {
        return eriCountry;
    }

    /** Gets the value of the eriAdncode property. */
    public EriAdncodeType getEriAdncode() {
        return eriAdncode;
    }

    /** Gets the value of the eriLocation property. */
    public EriLocationType getEriLocation() {
        return eriLocation;
    }

    /** Gets the value of the eriHscode property. */
    public EriHscodeType getEriHscode() {
        return eriHscode;
    }

    /** Gets the value of the eriPacktype property. */
    public EriPacktypeType getEriPacktype() {
        return eriPacktype;
    }

    /** Gets the value of the eriShiptype property. */
    public EriShiptypeType getEriShiptype() {
        return eriShiptype;
    }

    /** Gets the value of the erEriprovider property. */
    public ErEriproviderType getErEriprovider() {
        return erEriprovider;
    }

    /** Gets the value of the erErireportingpoint property. */
    public ErErireportingpointType getErErireportingpoint() {
        return erErireportingpoint;
    }

    /** Gets the value of the erLocsreppoints property. */
    public ErLocsreppointsType getErLocsreppoints() {
        return erLocsreppoints;
    }
}
