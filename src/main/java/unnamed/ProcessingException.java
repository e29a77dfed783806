/*
 * Checked exception with no fields or constructors beyond the default, so it carries no message.
 */
package unnamed;

public final class ProcessingException extends Exception {
}
