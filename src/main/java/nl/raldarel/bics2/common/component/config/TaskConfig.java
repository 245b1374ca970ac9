package nl.raldarel.bics2.common.component.config;

import org.joda.time.Duration;

/**
 * When a task runs.
 */
public final class TaskConfig {

    private final Duration interval;
    private final Duration retryInterval;
    private final boolean startImmediately;

    /**
     * @param interval the wait after a step that changed nothing
     * @param retryInterval the wait after a step that failed
     * @param startImmediately whether the first step runs at once instead of after the interval
     */
    public TaskConfig(Duration interval, Duration retryInterval, boolean startImmediately) {
        this.interval = interval;
        this.retryInterval = retryInterval;
        this.startImmediately = startImmediately;
    }

    public Duration getInterval() {
        return interval;
    }

    public Duration getRetryInterval() {
        return retryInterval;
    }

    public boolean isStartImmediately() {
        return startImmediately;
    }
}
