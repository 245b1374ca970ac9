/*
 * Reads and writes configuration objects through reflection over the two files. read builds a new
 * instance with the no-argument constructor. It then sets each of the class's own non-static
 * fields whose key is present, parsed by field type. saveLocalConfig merges every field of the
 * object into local.properties and rewrites the file. Both methods lock this instance, so one of
 * its reads cannot interleave with one of its writes.
 */
package nl.raldarel.bics2.refdata.main;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Properties;

import nl.raldarel.bics2.common.access.config.IConfigDataService;
import nl.raldarel.bics2.common.access.config.type.GroupConfig;
import nl.raldarel.bics2.common.access.config.type.IGlobalConfig;
import nl.raldarel.bics2.common.access.config.type.ILocalConfig;
import nl.raldarel.bics2.common.access.config.type.Password;

import org.joda.time.Duration;

/**
 * The configuration groups in two properties files of the config folder, global.properties and
 * local.properties, read on every call. A key is the group name, a dot and the field name;
 * durations are in seconds. A key that is absent keeps the class default.
 */
final class PropertiesConfigDataService implements IConfigDataService {

    private final File globalFile;
    private final File localFile;

    PropertiesConfigDataService(File configFolder) {
        this.globalFile = new File(configFolder, "global.properties");
        this.localFile = new File(configFolder, "local.properties");
    }

    @Override
    public <T extends IGlobalConfig> T getGlobalConfig(Class<T> configClass) {
        return read(configClass, globalFile);
    }

    @Override
    public <T extends ILocalConfig> T getLocalConfig(Class<T> configClass) {
        return read(configClass, localFile);
    }

    @Override
    public synchronized <T extends ILocalConfig> void saveLocalConfig(T config) {
        // Existing keys are loaded first, so groups of other config classes stay in the file.
        Properties properties = load(localFile);
        try {
            for (Field field : fields(config.getClass())) {
                Object value = field.get(config);
                // Written in the form parse reads back: a Duration as whole seconds, e.g. 90000 ms
                // as 90 (parts of a second dropped); a Password as getPlainText; anything else as
                // String.valueOf.
                properties.setProperty(key(config.getClass(), field), value instanceof Duration ? String.valueOf(((Duration) value)
                        .getStandardSeconds()) : value instanceof Password ? ((Password) value).getPlainText() : String.valueOf(value));
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        // Creates the config folder when absent, so the first save can open the file.
        localFile.getParentFile().mkdirs();
        try (Writer writer = new FileWriter(localFile, StandardCharsets.UTF_8)) {
            properties.store(writer, null);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private synchronized <T> T read(Class<T> configClass, File file) {
        Properties properties = load(file);
        try {
            T config = configClass.getDeclaredConstructor().newInstance();
            for (Field field : fields(configClass)) {
                String value = properties.getProperty(key(configClass, field));
                if (value != null) {
                    // Trimmed first, so a value "30 " on a Duration field reads as 30 seconds.
                    field.set(config, parse(field.getType(), value.trim()));
                }
            }
            return config;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot read config " + configClass.getName(), e);
        }
    }

    /**
     * Only Duration, primitive boolean and Password are converted, and every other type gets the
     * text as it is. Boolean.parseBoolean yields true only for "true" in any case, so "yes" reads
     * as false. A non-numeric Duration value throws NumberFormatException.
     */
    private static Object parse(Class<?> type, String value) {
        if (type == Duration.class) {
            return Duration.standardSeconds(Long.parseLong(value));
        } else if (type == boolean.class) {
            return Boolean.parseBoolean(value);
        } else if (type == Password.class) {
            return Password.fromPlainText(value);
        }
        return value;
    }

    private static String key(Class<?> configClass, Field field) {
        // The class must carry @GroupConfig, else getAnnotation returns null and this throws;
        // group "db" and field "url" give "db.url".
        return configClass.getAnnotation(GroupConfig.class).value() + "." + field.getName();
    }

    private static Field[] fields(Class<?> configClass) {
        // Only fields declared on the class itself, not inherited ones; setAccessible lets private
        // fields be read and set.
        Field[] fields = Arrays.stream(configClass.getDeclaredFields()).filter(f -> !Modifier.isStatic(f.getModifiers()))
                .toArray(Field[]::new);
        AccessibleObject.setAccessible(fields, true);
        return fields;
    }

    private static Properties load(File file) {
        Properties properties = new Properties();
        // A missing file is not an error: it loads as empty, and saveLocalConfig then creates it.
        if (file.exists()) {
            try (Reader reader = new FileReader(file, StandardCharsets.UTF_8)) {
                properties.load(reader);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return properties;
    }
}
