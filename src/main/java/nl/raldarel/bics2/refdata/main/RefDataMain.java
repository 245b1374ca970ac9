/*
 * Boots the reference data component as a standalone process and releases it again on exit. start
 * builds a Hibernate session factory from system properties and wraps it in component resources.
 * It then builds one Guice injector from ReferenceDataModule plus the nested ProgramModule, which
 * supplies resources, configuration, logging and event dispatch. The ReferenceDataService taken
 * from that injector is walked through initialize, INITIALIZED, start and STARTED, in that order.
 * The session factory, the services built on the REST port and the injector are kept together, so
 * close can close the services first and the session factory last.
 */
package nl.raldarel.bics2.refdata.main;

import com.google.inject.AbstractModule;
import com.google.inject.Guice;
import com.google.inject.Injector;
import com.google.inject.Provides;

import java.io.File;

import nl.raldarel.bics2.common.access.applic.ILoggerService;
import nl.raldarel.bics2.common.access.config.IConfigDataService;
import nl.raldarel.bics2.common.access.reference.IRdsEventListener;
import nl.raldarel.bics2.common.component.EComponentState;
import nl.raldarel.bics2.common.component.IComponentResources;
import nl.raldarel.bics2.common.component.management.EventDefinition;
import nl.raldarel.bics2.common.entity.personal.Address;
import nl.raldarel.bics2.common.entity.personal.Hull;
import nl.raldarel.bics2.common.entity.refdata.EReferenceType;
import nl.raldarel.bics2.common.persistence.Bics2Hibernate;
import nl.raldarel.bics2.refdata.ReferenceDataModule;
import nl.raldarel.bics2.refdata.ReferenceDataService;
import nl.raldarel.bics2.refdata.entity.Duplicate;
import nl.raldarel.bics2.refdata.entity.RefDataUpdateStatus;

import org.hibernate.SessionFactory;
import org.hibernate.cfg.AvailableSettings;
import org.hibernate.cfg.Configuration;

/**
 * Starts the reference data component. Settings are system properties:
 * bics2.db.url, bics2.db.user, bics2.db.password, bics2.rest.port, bics2.config.dir and
 * bics2.nlrdms (see README).
 */
public final class RefDataMain implements AutoCloseable {

    /**
     * Owned by this object and closed last in close, after the services.
     */
    private final SessionFactory sessionFactory;
    /**
     * Built on the REST port, handed to the component's start, and closed first in close.
     */
    private final ComponentServices services;
    private final Injector injector;

    private RefDataMain(SessionFactory sessionFactory, ComponentServices services, Injector injector) {
        this.sessionFactory = sessionFactory;
        this.services = services;
        this.injector = injector;
    }

    public static void main(String[] args) throws InterruptedException {
        // start either returns a running component or throws; when it throws, no hook is
        // registered and main ends with that exception.
        RefDataMain main = start();
        // The hook runs close when the JVM shuts down, for example on Ctrl-C or a normal
        // termination signal.
        Runtime.getRuntime().addShutdownHook(new Thread(main::close));
        // Joining the current thread never returns by itself, so main blocks until the JVM exits;
        // only an interrupt ends it early with InterruptedException.
        Thread.currentThread().join();
    }

    /**
     * Wires the component from the system properties, initializes and starts it.
     */
    public static RefDataMain start() {
        SessionFactory sessionFactory = createSessionFactory();
        // Integer.getInteger falls back to 8085 when the property is absent or not a valid
        // integer; -Dbics2.rest.port=9000 gives 9000.
        ComponentServices services = new ComponentServices(Integer.getInteger("bics2.rest.port", 8085));
        // Both modules go into one injector, so bindings in either can use instances from the
        // other; a relative directory such as the default "config" resolves against the working
        // directory.
        Injector injector = Guice.createInjector(new ReferenceDataModule(), new ProgramModule(new ComponentResources(sessionFactory),
                new PropertiesConfigDataService(new File(System.getProperty("bics2.config.dir", "config")))));
        ReferenceDataService component = injector.getInstance(ReferenceDataService.class);
        // Each state is set only after its step returns; if initialize or start throws, the later
        // steps are skipped and the exception leaves start.
        component.initialize();
        component.setState(EComponentState.INITIALIZED);
        component.start(services);
        component.setState(EComponentState.STARTED);
        return new RefDataMain(sessionFactory, services, injector);
    }

    /**
     * Every entity and converter must be registered before buildSessionFactory, or it is not
     * mapped; HBM2DDL_AUTO set to update makes Hibernate create or alter tables to match these
     * mappings when the factory is built.
     */
    private static SessionFactory createSessionFactory() {
        Configuration configuration = new Configuration()
                .setProperty(AvailableSettings.URL, System.getProperty("bics2.db.url",
                        "jdbc:mariadb://127.0.0.1:3306/" + Bics2Hibernate.DATABASE + "?createDatabaseIfNotExist=true"))
                .setProperty(AvailableSettings.USER, System.getProperty("bics2.db.user", "root"))
                .setProperty(AvailableSettings.PASS, System.getProperty("bics2.db.password", ""))
                .setProperty(AvailableSettings.DIALECT, "org.hibernate.dialect.MariaDB103Dialect")
                .setProperty(AvailableSettings.HBM2DDL_AUTO, "update");
        // Set before the build so it applies to every class registered below.
        configuration.setPhysicalNamingStrategy(new Bics2Hibernate.NamingStrategy());
        // One mapped class per reference type, so adding a constant to EReferenceType also
        // registers its entity here.
        for (EReferenceType type : EReferenceType.values()) {
            configuration.addAnnotatedClass(type.getMappedClass());
        }
        for (Class<?> entity : new Class<?>[] {Address.class, Hull.class, RefDataUpdateStatus.class, Duplicate.class}) {
            configuration.addAnnotatedClass(entity);
        }
        // Converters are registered the same way as entities, as annotated classes.
        for (Class<?> converter : Bics2Hibernate.CONVERTERS) {
            configuration.addAnnotatedClass(converter);
        }
        return configuration.buildSessionFactory();
    }

    /**
     * Gives access to the bindings of both modules after start has wired them.
     */
    public Injector getInjector() {
        return injector;
    }

    /**
     * services.close can be interrupted; the interrupt flag is restored for the caller and the
     * session factory is still closed.
     */
    @Override
    public void close() {
        try {
            services.close();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        sessionFactory.close();
    }

    /**
     * Binds the parts of the program that the component uses.
     */
    private static final class ProgramModule extends AbstractModule {

        private final IComponentResources resources;
        private final IConfigDataService configDataService;

        ProgramModule(IComponentResources resources, IConfigDataService configDataService) {
            this.resources = resources;
            this.configDataService = configDataService;
        }

        /**
         * Each binding is one instance, shared by every injection point.
         */
        @Override
        protected void configure() {
            bind(IComponentResources.class).toInstance(resources);
            bind(IConfigDataService.class).toInstance(configDataService);
            bind(ILoggerService.class).toInstance(new Slf4jLoggerService());
            // The method reference makes the dispatcher run each task at once on the calling
            // thread, so events are delivered synchronously.
            bind(EventDefinition.IDispatcher.class).toInstance(Runnable::run);
        }

        /**
         * Guice fills the event argument from its bindings; with no scope annotation, this runs
         * each time an IRdsEventListener is injected, and the listener handed out is the event's
         * publisher.
         */
        @Provides
        IRdsEventListener getRdsEventPublisher(EventDefinition<IRdsEventListener> event) {
            return event.publisher();
        }
    }
}
