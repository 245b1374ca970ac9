package nl.raldarel.bics2.common.persistence;

/**
 * An enum stored and exported as its raw value.
 */
public interface IRawEnumType {

    /**
     * @return the value stored in the database
     */
    String getRawValue();

    /**
     * @return the constant of the enum with this raw value, or null when unknown or null
     */
    static <E extends Enum<E> & IRawEnumType> E fromRawValue(Class<E> type, String rawValue) {
        for (E constant : type.getEnumConstants()) {
            if (constant.getRawValue().equals(rawValue)) {
                return constant;
            }
        }
        return null;
    }
}
