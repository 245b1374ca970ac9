package nl.raldarel.bics2.common.access.reference;

/**
 * A CSV record could not be imported. The message names the record number, for example
 * "Record 3: Missing required field name".
 */
public class CsvImportException extends Exception {

    public CsvImportException(int recordNumber, Throwable cause) {
        super(toMessage(recordNumber, causeMessage(cause)), cause);
    }

    public CsvImportException(int recordNumber, String message) {
        super(toMessage(recordNumber, message));
    }

    /**
     * The message of the cause, or its description when it has no message.
     */
    private static String causeMessage(Throwable cause) {
        if (cause == null) {
            return null;
        }
        return cause.getMessage() != null ? cause.getMessage() : cause.toString();
    }

    private static String toMessage(int recordNumber, String message) {
        return "Record " + recordNumber + ": " + message;
    }
}
