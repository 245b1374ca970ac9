package nl.raldarel.bics2.common.access.applic;

/**
 * A log of the program, with slf4j style {} placeholders.
 */
public interface ILogService {

    void info(String format, Object... args);

    void warn(String format, Object... args);
}
