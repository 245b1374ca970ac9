package nl.raldarel.bics2.common.entity.personal;

/**
 * The role of the party an address describes.
 */
public enum EAddressFunction {
    CONSIGNOR,
    CONSIGNEE,
    CARRIER,
    SHIPPING_AGENT,
    SKIPPER,
    PASSENGER,
    CREW_MEMBER
}
