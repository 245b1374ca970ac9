package nl.raldarel.bics2.referencedata.api;

/**
 * Thrown by a service method when the requested resource does not exist.
 */
public final class NotFoundException extends Exception {

    /**
     * The code is the HTTP status the generated API passes along; only the message is kept.
     */
    public NotFoundException(int code, String msg) {
        super(msg);
    }
}
