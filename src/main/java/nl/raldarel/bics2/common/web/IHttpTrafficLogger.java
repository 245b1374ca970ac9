package nl.raldarel.bics2.common.web;

/**
 * Logs the HTTP exchanges of a service.
 */
public interface IHttpTrafficLogger {

    /**
     * Logs one exchange.
     */
    void log(String method, String uri, int status);

    /**
     * Whether the logged exchanges come in or go out.
     */
    enum ELogDirection {
        IN,
        OUT
    }
}
