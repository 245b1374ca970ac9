package nl.raldarel.bics2.common.component;

import java.util.concurrent.atomic.AtomicBoolean;

import nl.raldarel.bics2.common.component.config.TaskConfig;

/**
 * A background task. The program calls execute() again at once while it reports a change,
 * else after the interval of its TaskConfig.
 */
public abstract class TaskBase {

    private final AtomicBoolean stopRequested = new AtomicBoolean();

    /**
     * Does one step of the task.
     * @return true when the step changed something, so the next step is due at once
     */
    public abstract boolean execute();

    public abstract TaskConfig getTaskConfig();

    /**
     * @return the flag the program sets when the task must stop
     */
    public AtomicBoolean getStopRequested() {
        return stopRequested;
    }
}
