package nl.raldarel.bics2.refdata.csvimport;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PushbackReader;
import java.nio.charset.StandardCharsets;

import nl.raldarel.bics2.common.ValidationException;
import nl.raldarel.bics2.common.access.reference.CsvImportException;
import nl.raldarel.bics2.common.access.reference.CsvImportResult;
import nl.raldarel.bics2.common.access.reference.IPersonalDataHandler;
import nl.raldarel.bics2.common.access.reference.ImportResult;
import nl.technolution.hibernate.IDataTx;

import org.apache.commons.csv.CSVFormat;
import org.apache.commons.csv.CSVParser;
import org.apache.commons.csv.CSVRecord;
import org.hibernate.FlushMode;

/**
 * Template for CSV record importers.
 *
 * <p>The expected format is UTF-8 fields separated by semicolons, with null encoded as the empty string.
 */
abstract class AbstractCsvImporter<T> {

    final IPersonalDataHandler personalDataHandler;

    AbstractCsvImporter(IPersonalDataHandler personalDataHandler) {
        this.personalDataHandler = personalDataHandler;
    }

    /**
     * Imports the given CSV file.
     *
     * @param csvFileInputStream InputStream to read the input from.
     * @param skipExistingRecords Specifies if existing records should be skipped instead of replaced. The default behaviour is that existing records are replaced.
     * @param dataTx The data transaction whose session is used for the import.
     * @return The number of records created and replaced.
     */
    public CsvImportResult importCsv(InputStream csvFileInputStream, boolean skipExistingRecords, IDataTx dataTx) throws IOException, CsvImportException {
        // It is essential that a UTF-8 reader is specified.
        // This prevents default platform-specific encodings being used that lead to failure on different platforms.
        // A leading byte order mark is skipped.
        try (PushbackReader reader = new PushbackReader(new InputStreamReader(csvFileInputStream, StandardCharsets.UTF_8))) {
            // The byte order mark decodes to the single char 0xFEFF; only the first char is
            // checked, so a mark anywhere else stays in the data.
            int firstChar = reader.read();
            if (0xfeff != firstChar) {
                // When the first char is not the byte order mark, it is put back for parsing.
                reader.unread(firstChar);
            }
            // From here on the reader is positioned after any byte order mark, so the header row
            // is parsed without it.
            return importCsv(skipExistingRecords, reader, dataTx);
        }
    }

    /**
     * Only CREATED and UPDATED results are counted; any other action, such as a skipped existing
     * record, adds to neither total.
     */
    private CsvImportResult importCsv(boolean skipExistingRecords, PushbackReader reader, IDataTx dataTx) throws CsvImportException, IOException {
        int recordsCreated = 0;
        int recordsReplaced = 0;

        // For reading the CSV records.
        CSVFormat format = CSVFormat.Builder.create()
            .setHeader()
            .setNullString("")
            .setDelimiter(';')
            .build();
        // setHeader() without names takes the first row as the header, so every field is read by
        // its column name and the first data row is the second line. The parser and the reader are
        // closed together when the block exits.
        try (CSVParser csvReader = new CSVParser(reader, format)) {
            int processed = 0;
            // For effectivity there is no reason to persist after every change, so flush is set to MANUAL.
            FlushMode originalFlushMode = dataTx.getHibernateSession().getHibernateFlushMode();
            // Under MANUAL mode nothing is written until an explicit flush, so the loop below
            // decides when changes reach the database.
            dataTx.getHibernateSession().setHibernateFlushMode(FlushMode.MANUAL);
            try {
                // Per record new object is created from which field values are obtained.
                for (CSVRecord csvRecord : csvReader) {
                    // The own Record class has more convenient methods for accessing the needed values.
                    Record record = new Record(csvRecord);
                    try {
                        // The flag is mapped once per record: true gives SKIP, false gives
                        // REPLACE.
                        ImportResult<T> result = importRecord(record, skipExistingRecords ? IPersonalDataHandler.EExistingRecordAction.SKIP : IPersonalDataHandler.EExistingRecordAction.REPLACE);
                        if (result.getAction() == ImportResult.EImportAction.CREATED) {
                            ++recordsCreated;
                        } else if (result.getAction() == ImportResult.EImportAction.UPDATED) {
                            ++recordsReplaced;
                        }
                        // Counts every record handled without an exception, skipped ones included,
                        // so the flush interval follows input rows rather than changes.
                        ++processed;
                        // At reasonable intervals a flush is necessary for handling large data sets.
                        if (0 == processed % 512) {
                            // Flush must come before clear: clear detaches all entities and would
                            // drop changes not yet written. With 1000 records, flushes happen
                            // after 512 only; the last 488 are left pending in the session.
                            dataTx.getHibernateSession().flush();
                            dataTx.getHibernateSession().clear(); // To prevent running out of memory.
                        }
                    } catch (IllegalArgumentException | ValidationException e) {
                        // The first failing record ends the whole import.
                        // IllegalArgumentException, including the one from checkNotNull and from
                        // enum lookups, is wrapped with the record number; a CsvImportException
                        // passes through unchanged.
                        throw new CsvImportException(record.getRecordNumber(), e);
                    }
                }
            } finally {
                // Runs on success and failure alike, so the caller's session never stays in MANUAL
                // mode.
                dataTx.getHibernateSession().setHibernateFlushMode(originalFlushMode); // Restore the original flush mode.
            }
        }

        return new CsvImportResult(recordsCreated, recordsReplaced);
    }

    /**
     * Implementations turn one row into an entity through the personal data handler and report
     * whether it was created or updated.
     */
    abstract ImportResult<T> importRecord(Record record, IPersonalDataHandler.EExistingRecordAction existingRecordAction) throws CsvImportException, ValidationException;

    // Checks that the entity is not null.
    static <T> T checkNotNull(T entity, String entityName, String value) {
        // The IllegalArgumentException thrown here is reported by importCsv as a
        // CsvImportException carrying the record number.
        if (null == entity) {
            throw new IllegalArgumentException("Could not find " + entityName + ": " + value);
        }
        return entity;
    }

}
