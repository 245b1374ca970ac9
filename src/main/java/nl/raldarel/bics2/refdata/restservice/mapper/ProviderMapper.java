/*
 * Translates a provider entity into the REST API Provider model. It copies contact and address
 * data, the three party flags, the per-message version fields, version and source one to one.
 */
package nl.raldarel.bics2.refdata.restservice.mapper;

import nl.raldarel.bics2.referencedata.api.model.Provider;

public final class ProviderMapper {

    private ProviderMapper() {

    }

    public static Provider fromEntity(nl.raldarel.bics2.common.entity.refdata.Provider entity) {
        // Unlike most mappers here, this one copies no localized names, and it reads the party
        // flags from boolean is-getters. The last-modified time is sent as a long through
        // getMillis, so a null value there, or a null entity, throws NullPointerException.
        return new Provider()
                .providerId(entity.getProviderId())
                .refCodeOld(entity.getRefCodeOld())
                .name(entity.getName())
                .gebruikerId(entity.getGebruikerId())
                .email(entity.getEmail())
                .contactName(entity.getContactName())
                .telephone(entity.getTelephone())
                .address(entity.getAddress())
                .city(entity.getCity())
                .zipcode(entity.getZipcode())
                .country(entity.getCountry())
                .fax(entity.getFax())
                .receiveParty(entity.isReceiveParty())
                .invoiceParty(entity.isInvoiceParty())
                .responseParty(entity.isResponseParty())
                .erinotMsgVersion(entity.getErinotMsgVersion())
                .erimanMsgVersion(entity.getErimanMsgVersion())
                .paxlstMsgVersion(entity.getPaxlstMsgVersion())
                .version(entity.getVersion())
                .lastModified(entity.getLastModified().getMillis())
                .source(entity.getSource());
    }

}
