package nl.raldarel.bics2.referencedata.api.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

/**
 * Code list of a hull identification. Serialised as its value.
 */
public enum EHullCode {

    ENI("ENI"),
    IMO("IMO");

    private final String value;

    EHullCode(String value) {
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
    public static EHullCode fromValue(String value) {
        for (EHullCode b : EHullCode.values()) {
            if (b.value.equals(value)) {
                return b;
            }
        }
        throw new IllegalArgumentException("Unexpected value '" + value + "'");
    }
}
