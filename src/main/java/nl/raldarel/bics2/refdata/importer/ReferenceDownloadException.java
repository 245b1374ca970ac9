package nl.raldarel.bics2.refdata.importer;

/**
 * Exception during the reference data download process.
 */
public class ReferenceDownloadException extends Exception {

	/**
	 * The message becomes the cause's toString, as in Throwable.
	 */
	public ReferenceDownloadException(final Throwable cause) {
		super(cause);
	}

	public ReferenceDownloadException(final String message, final Throwable cause) {
		super(message, cause);
	}
}
