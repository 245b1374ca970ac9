/*
 * Adapts IHttpTrafficLogger to an ILogService, tagging each exchange with a fixed service id and
 * direction.
 */
package nl.raldarel.bics2.common.web.logging;

import nl.raldarel.bics2.common.access.applic.ILogService;
import nl.raldarel.bics2.common.web.IHttpTrafficLogger;

/**
 * Writes each HTTP exchange of a service to the given log.
 */
public final class HttpTrafficLogger implements IHttpTrafficLogger {

    private final String serviceId;
    private final ILogService log;
    private final ELogDirection direction;

    public HttpTrafficLogger(String serviceId, ILogService log, ELogDirection direction) {
        this.serviceId = serviceId;
        this.log = log;
        this.direction = direction;
    }

    @Override
    public void log(String method, String uri, int status) {
        // One info line per exchange, in the order service id, direction, method, URI, status,
        // separated by spaces.
        log.info("{} {} {} {} {}", serviceId, direction, method, uri, status);
    }
}
