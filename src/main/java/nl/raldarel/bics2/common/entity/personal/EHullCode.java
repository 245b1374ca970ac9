package nl.raldarel.bics2.common.entity.personal;

import nl.raldarel.bics2.common.persistence.IRawEnumType;

/**
 * The code list of a hull identification: the European (ENI) or the IMO ship number.
 */
public enum EHullCode implements IRawEnumType {
    ENI("ENI"),
    IMO("IMO");

    private final String rawValue;

    EHullCode(String rawValue) {
        this.rawValue = rawValue;
    }

    @Override
    public String getRawValue() {
        return rawValue;
    }

    /**
     * @return the code with this raw value, or null when unknown or null
     */
    public static EHullCode fromRawValue(String rawValue) {
        return IRawEnumType.fromRawValue(EHullCode.class, rawValue);
    }
}
