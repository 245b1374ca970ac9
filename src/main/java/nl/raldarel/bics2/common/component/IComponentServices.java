package nl.raldarel.bics2.common.component;

import nl.raldarel.bics2.common.web.IHttpTrafficLogger;

/**
 * What the program offers a component when it starts.
 */
public interface IComponentServices {

    /**
     * Serves the REST resources, logging each exchange through the traffic logger.
     */
    void createRestService(String serviceId, IHttpTrafficLogger trafficLogger, RestResources resources);

    /**
     * Runs the task in the background until the program stops.
     */
    void createTask(String taskId, TaskBase task);
}
