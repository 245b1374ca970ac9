package nl.raldarel.bics2.referencedata.api.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

/**
 * Mode of transport, valued after UN/ECE Recommendation 19. Serialised as its value.
 */
public enum ETransportMode {

    MARINE("1"),
    INLAND("8");

    private final String value;

    ETransportMode(String value) {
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
    public static ETransportMode fromValue(String value) {
        for (ETransportMode b : ETransportMode.values()) {
            if (b.value.equals(value)) {
                return b;
            }
        }
        throw new IllegalArgumentException("Unexpected value '" + value + "'");
    }
}
