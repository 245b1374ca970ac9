package nl.raldarel.bics2.common.entity.personal;

import nl.raldarel.bics2.common.persistence.IRawEnumType;

/**
 * The kind of transport a hull is built for; raw values are at most 9 characters.
 */
public enum EHullTransportSelection implements IRawEnumType {
    BULK("BULK"),
    TANKER("TANKER"),
    CONTAINER("CONTAINER"),
    PASSENGER("PASSENGER");

    private final String rawValue;

    EHullTransportSelection(String rawValue) {
        this.rawValue = rawValue;
    }

    @Override
    public String getRawValue() {
        return rawValue;
    }

    /**
     * @return the selection with this raw value, or null when unknown or null
     */
    public static EHullTransportSelection fromRawValue(String rawValue) {
        return IRawEnumType.fromRawValue(EHullTransportSelection.class, rawValue);
    }
}
