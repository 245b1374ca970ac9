package nl.raldarel.bics2.common.access.config.type;

/**
 * A configuration group shared by all installations.
 */
public interface IGlobalConfig {
}
