package nl.raldarel.bics2.common.access.reference;

import java.io.IOException;
import java.io.OutputStream;

import nl.raldarel.bics2.common.entity.DomainEntity;

/**
 * Export of reference or personal entities to CSV.
 */
public interface ICsvExportService {

    /**
     * Writes all current entities of the given class as CSV to the output.
     * 
     * @throws IOException when the output cannot be written
     */
    <T extends DomainEntity> void exportToCsv(Class<T> clazz, OutputStream output) throws IOException;
}
