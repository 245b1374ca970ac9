package nl.raldarel.bics2.common.entity.personal;

import nl.raldarel.bics2.common.persistence.IRawEnumType;

/**
 * The mode of transport of a hull; the raw values are the codes of UN/ECE Recommendation 19.
 */
public enum ETransportMode implements IRawEnumType {
    MARINE("1"),
    INLAND("8");

    private static final int FIRST_MARITIME_SHIP_TYPE = 1500;
    private static final int LAST_MARITIME_SHIP_TYPE = 1599;

    private final String rawValue;

    ETransportMode(String rawValue) {
        this.rawValue = rawValue;
    }

    @Override
    public String getRawValue() {
        return rawValue;
    }

    /**
     * @return the mode with this raw value, or null when unknown or null
     */
    public static ETransportMode fromRawValue(String rawValue) {
        return IRawEnumType.fromRawValue(ETransportMode.class, rawValue);
    }

    /**
     * @param rpssId the ERI ship type code of a vessel type
     * @return MARINE for the maritime ship types 1500 to 1599, else (also for a null or
     *         non-numeric code) INLAND
     */
    public static ETransportMode fromVesselType(String rpssId) {
        if (rpssId != null) {
            try {
                int shipType = Integer.parseInt(rpssId);
                if (shipType >= FIRST_MARITIME_SHIP_TYPE && shipType <= LAST_MARITIME_SHIP_TYPE) {
                    return MARINE;
                }
            } catch (NumberFormatException e) {
                // not an ERI ship type number
            }
        }
        return INLAND;
    }
}
