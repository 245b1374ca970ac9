package nl.raldarel.bics2.common.persistence;

/**
 * An enum stored and exported as its raw value.
 */
public interface IRawEnumType {

    /**
     * @return the value stored in the database
     */
    String getRawValue();
}
