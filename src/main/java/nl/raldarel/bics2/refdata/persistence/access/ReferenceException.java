/*
 * Checked, message-only exception declared by the delta update preparation step.
 */
package nl.raldarel.bics2.refdata.persistence.access;

public class ReferenceException extends Exception {
	public ReferenceException(String message) {
		super(message);
	}
}
