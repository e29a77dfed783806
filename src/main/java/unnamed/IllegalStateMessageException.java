/*
 * IllegalStateException subtype with only a message constructor and no cause.
 */
package unnamed;

public final class IllegalStateMessageException extends IllegalStateException {
	public IllegalStateMessageException(String message) {
		super(message);
	}
}
