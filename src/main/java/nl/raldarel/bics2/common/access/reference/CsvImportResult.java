/*
 * An immutable pair of counts telling how many records a CSV import created and how many it
 * replaced; both are stored as given, with no range check.
 */
package nl.raldarel.bics2.common.access.reference;

/**
 * The numbers of records a CSV import created and replaced.
 */
public final class CsvImportResult {

    private final int recordsCreated;
    private final int recordsReplaced;

    public CsvImportResult(int recordsCreated, int recordsReplaced) {
        this.recordsCreated = recordsCreated;
        this.recordsReplaced = recordsReplaced;
    }

    public int getRecordsCreated() {
        return recordsCreated;
    }

    public int getRecordsReplaced() {
        return recordsReplaced;
    }
}
