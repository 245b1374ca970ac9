package nl.raldarel.bics2.common.entity.personal;

/**
 * What an address is used for: the sender of the user's own messages (HOME_ACCOUNT) or a party in
 * an ERINOT, ERIMAN or PAXLST message.
 */
public enum EAddressPurpose {
    HOME_ACCOUNT,
    ERINOT,
    ERIMAN,
    PAXLST
}
