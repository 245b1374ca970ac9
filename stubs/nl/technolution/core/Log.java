// Stand-in: the logging helper of the nl.technolution core library, written for this project from its callers.
package nl.technolution.core;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Gives the slf4j logger of the calling class.
 */
public final class Log {

    private static final StackWalker WALKER = StackWalker.getInstance(StackWalker.Option.RETAIN_CLASS_REFERENCE);

    private Log() {
    }

    /**
     * @return the logger named after the class that calls this method
     */
    public static Logger getLogger() {
        return LoggerFactory.getLogger(WALKER.getCallerClass());
    }
}
