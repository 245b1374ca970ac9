/*
 * Adapts the program's logger service to slf4j: each getter builds a logger named by a prefix plus
 * the class's full name and wraps it in Slf4jLog, which passes info and warn calls on unchanged.
 */
package nl.raldarel.bics2.refdata.main;

import nl.raldarel.bics2.common.access.applic.ILogService;
import nl.raldarel.bics2.common.access.applic.ILoggerService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The program's logs on slf4j: the communication log and the update log are separate logger
 * names, bics2.comm.* and bics2.update.*.
 */
final class Slf4jLoggerService implements ILoggerService {

    @Override
    public ILogService getCommLogger(Class<?> clazz) {
        // For example, RefDataMain.class yields
        // bics2.comm.nl.raldarel.bics2.refdata.main.RefDataMain, so logging configuration can
        // route the comm tree on its own.
        return new Slf4jLog(LoggerFactory.getLogger("bics2.comm." + clazz.getName()));
    }

    @Override
    public ILogService getUpdateLogger(Class<?> clazz) {
        return new Slf4jLog(LoggerFactory.getLogger("bics2.update." + clazz.getName()));
    }

    private static final class Slf4jLog implements ILogService {

        private final Logger logger;

        Slf4jLog(Logger logger) {
            this.logger = logger;
        }

        @Override
        public void info(String format, Object... args) {
            // slf4j fills the {} placeholders in format from args, in order.
            logger.info(format, args);
        }

        @Override
        public void warn(String format, Object... args) {
            logger.warn(format, args);
        }
    }
}
