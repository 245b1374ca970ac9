package nl.raldarel.bics2.common.entity.message;

/**
 * The ERI message types that a provider may support.
 */
public enum EMessageType {
    ERINOT,
    ERIMAN,
    PAXLST
}
