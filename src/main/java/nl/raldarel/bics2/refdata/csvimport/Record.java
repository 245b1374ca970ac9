/*
 * Wraps one parsed CSV row and gives the importers name-based access with validation and typed
 * conversion. validate and validateRequired return this, so a check chains straight into get, and
 * each failure becomes a CsvImportException carrying the row number. Empty cells arrive as null,
 * and the typed getters pass null through.
 */
package nl.raldarel.bics2.refdata.csvimport;

import com.google.common.base.CharMatcher;
import com.google.common.base.Strings;
import com.google.common.primitives.Ints;

import nl.raldarel.bics2.common.access.reference.CsvImportException;

import org.apache.commons.csv.CSVRecord;
import org.joda.time.LocalDate;
import org.joda.time.format.DateTimeFormat;

class Record {

    private final CSVRecord record;

    Record(CSVRecord record) {
        this.record = record;
    }

    /**
     * checkedCast throws IllegalArgumentException if the row number exceeds the int range, instead
     * of wrapping around.
     */
    int getRecordNumber() {
        return Ints.checkedCast(record.getRecordNumber());
    }

    String get(String name) {
        return record.get(name);
    }

    boolean isFieldPresent(String name) {
        return record.isMapped(name);
    }

    /**
     * Order matters: the emptiness check throws first on a null value, so checkLength and
     * checkAlphaNumeric, which read the value's length and characters, never see null.
     */
    Record validateRequired(String name, int minLength, int maxLength) throws CsvImportException {
        isValidAndEmpty(name, true);
        checkLength(name, minLength, maxLength);
        checkAlphaNumeric(name);
        return this;
    }

    Record validateRequired(String name, int maxLength) throws CsvImportException {
        return validateRequired(name, 0, maxLength);
    }

    /**
     * An empty optional field skips the length and character checks, since those checks would
     * otherwise run on null.
     */
    Record validate(String name, int minLength, int maxLength) throws CsvImportException {
        if (!isValidAndEmpty(name, false)) {
            checkLength(name, minLength, maxLength);
            checkAlphaNumeric(name);
        }
        return this;
    }

    /**
     * A minimum of 0 turns off the lower bound, because no length is below it.
     */
    Record validate(String name, int maxLength) throws CsvImportException {
        return validate(name, 0, maxLength);
    }

    /**
     * NumberFormatException is a subclass of IllegalArgumentException, so malformed text such as
     * 12.5 or 1e3 ends as Invalid value for the column.
     */
    Integer getInt(String name) throws CsvImportException {
        String value = record.get(name);
        try {
            return null == value ? null : Integer.parseInt(value);
        } catch (IllegalArgumentException e) {
            throw newCsvImportException(name);
        }
    }

    Long getLong(String name) throws CsvImportException {
        String value = record.get(name);
        try {
            return null == value ? null : Long.parseLong(value);
        } catch (IllegalArgumentException e) {
            throw newCsvImportException(name);
        }
    }

    /**
     * Has no error path: only true, ignoring case, gives true, and any other text gives false.
     */
    Boolean getBoolean(String name) {
        String value = record.get(name);
        return null == value ? null : Boolean.parseBoolean(value);
    }

    /**
     * Accepts a four-digit year, month and day joined by hyphens; text the pattern rejects is
     * reported as an invalid value.
     */
    LocalDate getLocalDate(String name) throws CsvImportException {
        String value = record.get(name);
        try {
            return null == value ? null : DateTimeFormat.forPattern("yyyy-MM-dd").parseLocalDate(value);
        } catch (IllegalArgumentException e) {
            throw newCsvImportException(name);
        }
    }

    private CsvImportException newCsvImportException(String name) {
        return new CsvImportException(getRecordNumber(), "Invalid value for " + name);
    }

    /**
     * Rejects any ISO control character, such as a tab or a line break inside a quoted cell;
     * letters, digits, spaces and punctuation all pass.
     */
    private void checkAlphaNumeric(String field) throws CsvImportException {
        String value = record.get(field);
        if (CharMatcher.javaIsoControl().matchesAnyOf(value)) {
            throw new CsvImportException(getRecordNumber(), field + " must have alpha-numeric characters only");
        }
    }

    /**
     * Returns true only for an optional field whose value is null or empty, which tells validate
     * to skip further checks; a required empty field throws instead.
     */
    private boolean isValidAndEmpty(String field, boolean required) throws CsvImportException {
        String value = record.get(field);
        if (required && Strings.isNullOrEmpty(value)) {
            throw new CsvImportException(getRecordNumber(), "Missing required field " + field);
        }

        return !required && Strings.isNullOrEmpty(value);
    }

    /**
     * With equal bounds the length must match exactly, so bounds 1 and 1 reject AB; otherwise the
     * maximum is checked before the minimum, so an overly long value always reports the maximum.
     */
    private void checkLength(String field, int minLength, int maxLength) throws CsvImportException {
        String value = record.get(field);
        if (minLength == maxLength) {
            if (value.length() != maxLength) {
                throw new CsvImportException(getRecordNumber(), field + " must be exactly " + maxLength + " characters");
            }
        } else {
            if (value.length() > maxLength) {
                throw new CsvImportException(getRecordNumber(), field + " cannot be larger than " + maxLength + " characters");
            } else if (value.length() < minLength) {
                throw new CsvImportException(getRecordNumber(), field + " must be be larger than " + minLength + " characters");
            }
        }

    }
}
