// Stand-in: client classes of the NLRDMS web service, written for this project from its callers.
package nl.enavigation.reftool.refws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * A provider (authority) that receives ERI messages.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "erEriproviderType", propOrder = {
        "providerId",
        "codeOld",
        "name",
        "systemId",
        "systemEmail",
        "contactPers",
        "contactTel",
        "contactFax",
        "contactAddress",
        "contactPostalCode",
        "contactCity",
        "contactCountrycode",
        "receiveParty",
        "invoiceParty",
        "responseParty",
        "erinotMsgVersion",
        "erimanMsgVersion",
        "paxlstMsgVersion",
        "version",
        "source",
        "erased",
        "lastupdate"
})
public final class ErEriproviderType {

    protected String providerId;
    protected String codeOld;
    protected NamesType name;
    protected String systemId;
    protected String systemEmail;
    protected String contactPers;
    protected String contactTel;
    protected String contactFax;
    protected String contactAddress;
    protected String contactPostalCode;
    protected String contactCity;
    protected String contactCountrycode;
    protected String receiveParty;
    protected String invoiceParty;
    protected String responseParty;
    protected String erinotMsgVersion;
    protected String erimanMsgVersion;
    protected String paxlstMsgVersion;
    protected Integer version;
    protected String source;
    protected boolean erased;
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar lastupdate;

    /** Gets the value of the providerId property. */
    public String getProviderId() {
        return providerId;
    }

    /** Gets the value of the codeOld property. */
    public String getCodeOld() {
        return codeOld;
    }

    /** Gets the value of the name property. */
    public NamesType getName() {
        return name;
    }

    /** Gets the value of the systemId property. */
    public String getSystemId() {
        return systemId;
    }

    /** Gets the value of the systemEmail property. */
    public String getSystemEmail() {
        return systemEmail;
    }

    /** Gets the value of the contactPers property. */
    public String getContactPers() {
        return contactPers;
    }

    /** Gets the value of the contactTel property. */
    public String getContactTel() {
        return contactTel;
    }

    /** Gets the value of the contactFax property. */
    public String getContactFax() {
        return contactFax;
    }

    /** Gets the value of the contactAddress property. */
    public String getContactAddress() {
        return contactAddress;
    }

    /** Gets the value of the contactPostalCode property. */
    public String getContactPostalCode() {
        return contactPostalCode;
    }

    /** Gets the value of the contactCity property. */
    public String getContactCity() {
        return contactCity;
    }

    /** Gets the value of the contactCountrycode property. */
    public String getContactCountrycode() {
        return contactCountrycode;
    }

    /** Gets the value of the receiveParty property. */
    public String getReceiveParty() {
        return receiveParty;
    }

    /** Gets the value of the invoiceParty property. */
    public String getInvoiceParty() {
        return invoiceParty;
    }

    /** Gets the value of the responseParty property. */
    public String getResponseParty() {
        return responseParty;
    }

    /** Gets the value of the erinotMsgVersion property. */
    public String getErinotMsgVersion() {
        return erinotMsgVersion;
    }

    /** Gets the value of the erimanMsgVersion property. */
    public String getErimanMsgVersion() {
        return erimanMsgVersion;
    }

    /** Gets the value of the paxlstMsgVersion property. */
    public String getPaxlstMsgVersion() {
        return paxlstMsgVersion;
    }

    /** Gets the value of the version property. */
    public Integer getVersion() {
        return version;
    }

    /** Gets the value of the source property. */
    public String getSource() {
        return source;
    }

    /** Gets the value of the erased property. */
    public boolean isErased() {
        return erased;
    }

    /** Gets the value of the lastupdate property. */
    public XMLGregorianCalendar getLastupdate() {
        return lastupdate;
    }
}
