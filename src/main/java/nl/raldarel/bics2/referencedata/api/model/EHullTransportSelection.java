package nl.raldarel.bics2.referencedata.api.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

/**
 * Kind of transport a hull is selected for. Serialised as its value.
 */
public enum EHullTransportSelection {

    BULK("BULK"),
    TANKER("TANKER"),
    CONTAINER("CONTAINER"),
    PASSENGER("PASSENGER");

    private final String value;

    EHullTransportSelection(String value) {
        this.value = value;
    }

    /**
     * The value as it appears in JSON.
     */
    @JsonValue
    public String getValue() {
        return value;
    }

    @Override
    public String toString() {
        return value;
    }

    /**
     * The constant with the given value; IllegalArgumentException for an unknown value.
     */
    @JsonCreator
    public static EHullTransportSelection fromValue(String value) {
        for (EHullTransportSelection b : EHullTransportSelection.values()) {
            if (b.value.equals(value)) {
                return b;
            }
        }
        throw new IllegalArgumentException("Unexpected value '" + value + "'");
    }
}
