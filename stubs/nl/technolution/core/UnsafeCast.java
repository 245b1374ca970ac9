// Stand-in: the cast helper of the nl.technolution core library, written for this project from its callers.
package nl.technolution.core;

/**
 * Unchecked casts in one place.
 */
public final class UnsafeCast {

    private UnsafeCast() {
    }

    /**
     * @param object the object to cast
     * @return the object as the type the caller expects
     */
    @SuppressWarnings("unchecked")
    public static <T> T cast(Object object) {
        return (T) object;
    }
}
