/*
 * Builds a Provider entity from the provider record of a reference data reply; ERefTypeXmlMapper
 * uses this converter for ReftypeType.ER_ERIPROVIDER. After the constructor takes the erased flag
 * and the last-update time, the identity, contact details, three party flags and message versions
 * are copied. The flags pass through parseBoolean because the XML carries them as strings.
 */
package nl.raldarel.bics2.refdata.importer.xml;

import nl.enavigation.reftool.refws.ErEriproviderType;
import nl.enavigation.reftool.refws.RefdataReturnType;
import nl.raldarel.bics2.common.entity.refdata.Provider;
import nl.raldarel.bics2.common.util.xml.XmlHelper;

import org.joda.time.DateTime;

/**
 * The {@link EriProviderConverter} converts the {@link ErEriproviderType} to the {@link Provider} entity.
 */
public final class EriProviderConverter implements IConverter<Provider> {

    @Override
    public Provider convert(RefdataReturnType returnType) {
        final ErEriproviderType eriType = returnType.getErEriprovider();
        final DateTime lastUpdate = XmlHelper.fromXmlCalendar(eriType.getLastupdate());
        final Provider provider = new Provider(eriType.isErased(), lastUpdate);
        provider.setProviderId(eriType.getProviderId());
        provider.setRefCodeOld(eriType.getCodeOld());
        // Only the local-language name is kept; unlike the other converters, this one reads no NL,
        // DE, EN or FR variant.
        provider.setName(eriType.getName().getLoc());
        provider.setGebruikerId(eriType.getSystemId());
        provider.setEmail(eriType.getSystemEmail());
        provider.setContactName(eriType.getContactPers());
        provider.setTelephone(eriType.getContactTel());
        provider.setFax(eriType.getContactFax());
        provider.setAddress(eriType.getContactAddress());
        provider.setZipcode(eriType.getContactPostalCode());
        provider.setCity(eriType.getContactCity());
        provider.setCountry(eriType.getContactCountrycode());
        provider.setReceiveParty(parseBoolean(eriType.getReceiveParty()));
        provider.setInvoiceParty(parseBoolean(eriType.getInvoiceParty()));
        provider.setResponseParty(parseBoolean(eriType.getResponseParty()));
        provider.setErinotMsgVersion(eriType.getErinotMsgVersion());
        provider.setErimanMsgVersion(eriType.getErimanMsgVersion());
        provider.setPaxlstMsgVersion(eriType.getPaxlstMsgVersion());
        provider.setSource(eriType.getSource());
        provider.setVersion(eriType.getVersion());
        return provider;
    }
    
    /**
     * Maps the XML flag string to a boolean: only exactly "Y" gives true, while "N", lower-case
     * "y", an empty string or null all give false. Calling equals on the literal keeps a null
     * value from throwing.
     */
    private static boolean parseBoolean(String value) {
        return "Y".equals(value);
    }

}
