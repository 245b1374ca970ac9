package nl.raldarel.bics2.common.access.config.type;

/**
 * A configuration group of this installation.
 */
public interface ILocalConfig {
}
