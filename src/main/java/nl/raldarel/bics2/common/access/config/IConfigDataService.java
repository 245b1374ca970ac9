package nl.raldarel.bics2.common.access.config;

import nl.raldarel.bics2.common.access.config.type.IGlobalConfig;
import nl.raldarel.bics2.common.access.config.type.ILocalConfig;

/**
 * Reads and stores the configuration groups.
 */
public interface IConfigDataService {

    <T extends IGlobalConfig> T getGlobalConfig(Class<T> configClass);

    <T extends ILocalConfig> T getLocalConfig(Class<T> configClass);

    <T extends ILocalConfig> void saveLocalConfig(T config);
}
