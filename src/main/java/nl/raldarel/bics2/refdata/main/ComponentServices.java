/*
 * Hosts a component's REST services and background tasks. createRestService builds a Jersey
 * ResourceConfig from Jackson, the resources, the context providers as injectable instances and a
 * filter that logs each response. It then starts a JDK HTTP server on that config. createTask
 * starts a named thread per task, and that thread runs the loop in run. close shuts down in order:
 * flag each task to stop, interrupt and join each thread, then stop the servers.
 */
package nl.raldarel.bics2.refdata.main;

import com.sun.net.httpserver.HttpServer;

import java.net.URI;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.ws.rs.container.ContainerRequestContext;
import javax.ws.rs.container.ContainerResponseContext;
import javax.ws.rs.container.ContainerResponseFilter;

import nl.raldarel.bics2.common.component.IComponentServices;
import nl.raldarel.bics2.common.component.RestResources;
import nl.raldarel.bics2.common.component.TaskBase;
import nl.raldarel.bics2.common.web.IHttpTrafficLogger;
import nl.technolution.core.Log;

import org.glassfish.jersey.internal.inject.AbstractBinder;
import org.glassfish.jersey.jackson.JacksonFeature;
import org.glassfish.jersey.jdkhttp.JdkHttpServerFactory;
import org.glassfish.jersey.server.ResourceConfig;
import org.joda.time.Duration;
import org.slf4j.Logger;

/**
 * Serves REST resources with Jersey on the JDK HTTP server at 127.0.0.1 and runs each task on a
 * thread of its own.
 */
final class ComponentServices implements IComponentServices, AutoCloseable {

    private static final Logger LOG = Log.getLogger();

    private final int restPort;
    private final List<HttpServer> servers = new CopyOnWriteArrayList<>();
    private final List<TaskBase> tasks = new CopyOnWriteArrayList<>();
    private final List<Thread> threads = new CopyOnWriteArrayList<>();

    ComponentServices(int restPort) {
        this.restPort = restPort;
    }

    @Override
    public void createRestService(String serviceId, IHttpTrafficLogger trafficLogger, RestResources resources) {
        ResourceConfig config = new ResourceConfig().register(JacksonFeature.class);
        resources.getRestServices().forEach(config::register);
        config.register(new AbstractBinder() {
            @Override
            @SuppressWarnings({"unchecked", "rawtypes"})
            protected void configure() {
                // Binds each provider instance to the class it was added under, so resources get
                // it injected by that type; the raw Class cast is needed because the keys are
                // Class<?>.
                resources.getContextProviders().forEach((type, provider) -> bind(provider).to((Class) type));
            }
        });
        config.register(new ContainerResponseFilter() {
            @Override
            public void filter(ContainerRequestContext request, ContainerResponseContext response) {
                // Runs once per response, after the resource has set the status that gets logged.
                trafficLogger.log(request.getMethod(), request.getUriInfo().getRequestUri().toString(), response.getStatus());
            }
        });
        servers.add(JdkHttpServerFactory.createHttpServer(URI.create("http://127.0.0.1:" + restPort + "/"), config));
        LOG.info("REST service {} on port {}", serviceId, restPort);
    }

    @Override
    public void createTask(String taskId, TaskBase task) {
        Thread thread = new Thread(() -> run(task), taskId);
        // Task and thread are recorded before the start, so a close that follows sees them.
        tasks.add(task);
        threads.add(thread);
        thread.start();
    }

    /**
     * Runs execute() again at once while it reports a change, else after the task's interval;
     * after an exception, after its retry interval; until stop is requested.
     */
    private static void run(TaskBase task) {
        try {
            // Without startImmediately, the first execute waits one full interval.
            if (!task.getTaskConfig().isStartImmediately()) {
                Thread.sleep(task.getTaskConfig().getInterval().getMillis());
            }
            while (!task.getStopRequested().get()) {
                Duration wait;
                try {
                    // A true result gives a zero wait, so the task runs again at once; with an
                    // interval of 60 s, a task returning false runs once a minute.
                    wait = task.execute() ? Duration.ZERO : task.getTaskConfig().getInterval();
                } catch (RuntimeException e) {
                    LOG.error("Task failed", e);
                    wait = task.getTaskConfig().getRetryInterval();
                }
                Thread.sleep(wait.getMillis());
            }
        } catch (InterruptedException e) {
            // An interrupt from close ends the loop at any sleep; the flag is restored for the
            // thread's owner.
            Thread.currentThread().interrupt();
        }
    }

    @Override
    public void close() throws InterruptedException {
        tasks.forEach(task -> task.getStopRequested().set(true));
        for (Thread thread : threads) {
            // The interrupt wakes a sleeping thread at once; join then waits for an execute in
            // progress to return.
            thread.interrupt();
            thread.join();
        }
        // stop(0) closes each server without waiting for open exchanges.
        servers.forEach(server -> server.stop(0));
    }
}
