package nl.raldarel.bics2.common.entity.personal;

import nl.raldarel.bics2.common.persistence.IRawEnumType;

/**
 * The fuel a hull runs on; raw values are at most 16 characters.
 */
public enum EFuelType implements IRawEnumType {
    DIESEL("DIESEL"),
    LNG("LNG"),
    HVO("HVO"),
    METHANOL("METHANOL"),
    HYDROGEN("HYDROGEN"),
    ELECTRIC("ELECTRIC");

    private final String rawValue;

    EFuelType(String rawValue) {
        this.rawValue = rawValue;
    }

    @Override
    public String getRawValue() {
        return rawValue;
    }

    /**
     * @return the fuel type with this raw value, or null when unknown or null
     */
    public static EFuelType fromRawValue(String rawValue) {
        return IRawEnumType.fromRawValue(EFuelType.class, rawValue);
    }
}
