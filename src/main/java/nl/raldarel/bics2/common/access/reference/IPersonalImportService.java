package nl.raldarel.bics2.common.access.reference;

import java.io.IOException;
import java.io.InputStream;

/**
 * Import of hulls and addresses from CSV.
 */
public interface IPersonalImportService {

    /**
     * Imports hulls from the given CSV input.
     * 
     * @param skipExistingRecords true to skip existing hulls instead of replacing them
     * @return the numbers of records created and replaced
     * @throws IOException when the input cannot be read
     * @throws CsvImportException when a record cannot be imported
     */
    CsvImportResult importHulls(boolean skipExistingRecords, InputStream inputStream)
            throws IOException, CsvImportException;

    /**
     * Imports addresses from the given CSV input.
     * 
     * @param skipExistingRecords true to skip existing addresses instead of replacing them
     * @return the numbers of records created and replaced
     * @throws IOException when the input cannot be read
     * @throws CsvImportException when a record cannot be imported
     */
    CsvImportResult importAddresses(boolean skipExistingRecords, InputStream inputStream)
            throws IOException, CsvImportException;
}
