package nl.raldarel.bics2.common.access.reference;

/**
 * Validation errors of the reference data service.
 */
public enum ERdsError {
    /** Another hull has the same code list and identification. */
    DUPLICATE_HULL_UID,
    /** Another address has the same identification. */
    DUPLICATE_ADDRESS_ID,
    /** Another address already is the sender (HOME_ACCOUNT) address. */
    SENDER_ADDRESS_ALREADY_EXISTS,
    /** The change would leave no sender (HOME_ACCOUNT) address. */
    AT_LEAST_ONE_SENDER_ADDRESS_NEEDED,
    /** The hull code list does not fit the transport mode. */
    INVALID_HULL_CODELIST,
    /** The hull type does not fit the transport mode. */
    INVALID_HULL_TYPE
}
