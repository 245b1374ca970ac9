/*
 * An exception whose message is built from an ERdsError and optional Serializable arguments, and
 * which keeps that error so callers can act on the exact cause.
 */
package nl.raldarel.bics2.common;

import com.google.common.base.Preconditions;

import java.io.Serializable;
import java.util.Arrays;

import nl.raldarel.bics2.common.access.reference.ERdsError;

/**
 * Data is not valid. Carries the error and the arguments that describe it.
 */
public class ValidationException extends Exception {

    private final ERdsError error;

    public ValidationException(ERdsError error, Serializable... args) {
        super(toMessage(error, args));
        this.error = error;
    }

    public ERdsError getError() {
        return error;
    }

    private static String toMessage(ERdsError error, Serializable[] args) {
        Preconditions.checkNotNull(error);
        // A null or empty argument array gives just the error name; otherwise Arrays.toString
        // follows it, so DUPLICATE_HULL_UID with "EUR" and "123" reads "DUPLICATE_HULL_UID [EUR,
        // 123]".
        if (args == null || args.length == 0) {
            return error.name();
        }
        return error.name() + " " + Arrays.toString(args);
    }
}
