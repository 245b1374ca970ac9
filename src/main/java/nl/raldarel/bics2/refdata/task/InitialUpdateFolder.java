/*
 * Manages a directory of gzip XML files whose names have the form "yyyyMMddHHmmss_<reftype
 * value>.xml.gz". Files for a type are found by that suffix, and the date is read back from the
 * first 14 characters of the name. Paths for new files are built from a type and a time. The
 * directory can be emptied apart from a .gitignore file. Every lookup lists the directory again,
 * and a failed listing is logged and treated as an empty folder.
 */
package nl.raldarel.bics2.refdata.task;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import nl.enavigation.reftool.refws.ReftypeType;
import nl.technolution.core.Log;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;
import org.slf4j.Logger;

public final class InitialUpdateFolder {

    private final static Logger LOG = Log.getLogger();

    private final File directory;
    /**
     * The pattern yields exactly 14 digits, which matches the fixed substring length used in
     * getDate.
     */
    private final DateTimeFormatter dateTimeFormatter = DateTimeFormat.forPattern("yyyyMMddHHmmss");

    public InitialUpdateFolder(File importDirectory) {
        this.directory = Objects.requireNonNull(importDirectory);
    }

    public void clearDirectory() {
        // Subdirectories are listed as well. When a delete fails, for example on a non-empty
        // directory, it is only logged and the loop goes on.
        for (File file : listFiles()) {
            // do not delete the .gitignore file
            if (".gitignore".equalsIgnoreCase(file.getName())){
                continue;
            }
            if (!file.delete()) {
                LOG.error("Unable to remove old file: {}", file);
            }
        }
    }

    /**
     * The first file in listing order that has the type's suffix wins; null means no file for that
     * type.
     */
    public File getFile(ReftypeType xmlRefType) {
        for (File xmlFile : listFiles()) {
            if (xmlFile.getName().endsWith(getFileSuffix(xmlRefType))) {
                return xmlFile;
            }
        }
        return null;
    }

    public DateTime getDate(ReftypeType xmlRefType) {
        for (File xmlFile : listFiles()) {
            String filename = xmlFile.getName();
            if (filename.endsWith(getFileSuffix(xmlRefType))) {
                // Only the fixed-length date prefix is parsed; the underscore and the suffix that
                // follow are ignored.
                String prefix = filename.substring(0, 14);
                try {
                    return DateTime.parse(prefix, dateTimeFormatter);
                } catch (IllegalArgumentException e) {
                    // A name that does not parse is logged and the search continues, so a later
                    // matching file may still supply the date; null when none does.
                    LOG.error("Unable to parse date from filename {}: {}", filename,  e);
                }
            }
        }
        return null;
    }

    private List<File> listFiles() {
        // File.listFiles returns null when the path is not a readable directory. Mapping that to
        // an empty list makes the lookups return null instead of failing.
        File[] files = directory.listFiles();
        if (files == null) {
            LOG.error("Failed to list files in {}", directory);
            return Collections.emptyList();
        } else {
            return Arrays.asList(files);
        }
    }

    public File createFile(ReftypeType reftypeType, DateTime dateTime) {
        // Only the path is built; nothing is created on disk.
        return new File(directory, getFilename(reftypeType, dateTime));
    }

    private String getFilename(ReftypeType xmlRefType, DateTime dateTime) {
        String formattedDate = dateTime.toString(dateTimeFormatter);
        return String.format("%s_%s", formattedDate, getFileSuffix(xmlRefType));
    }

    private static String getFileSuffix(ReftypeType xmlRefType) {
        return String.format("%s.xml.gz", xmlRefType.value());
    }
}
