package nl.raldarel.bics2.referencedata.api.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

/**
 * Fuel type of a hull. Serialised as its value.
 */
public enum EFuelType {

    DIESEL("DIESEL"),
    LNG("LNG"),
    HVO("HVO"),
    METHANOL("METHANOL"),
    HYDROGEN("HYDROGEN"),
    ELECTRIC("ELECTRIC");

    private final String value;

    EFuelType(String value) {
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
    public static EFuelType fromValue(String value) {
        for (EFuelType b : EFuelType.values()) {
            if (b.value.equals(value)) {
                return b;
            }
        }
        throw new IllegalArgumentException("Unexpected value '" + value + "'");
    }
}
