/*
 * Stand-in for the upgrade host's checked exception, thrown with a user-readable message.
 */
package oracle.ias.update.exception;

public class UpgradeException extends Exception {

	private static final long serialVersionUID = 1L;

	public UpgradeException(String message) {
		super(message);
	}
}
