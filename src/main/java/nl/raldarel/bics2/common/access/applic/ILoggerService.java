package nl.raldarel.bics2.common.access.applic;

/**
 * Gives the program's logs.
 */
public interface ILoggerService {

    /**
     * @return the communication log of the class
     */
    ILogService getCommLogger(Class<?> clazz);

    /**
     * @return the reference data update log of the class
     */
    ILogService getUpdateLogger(Class<?> clazz);
}
