/*
 * A failed validation result carrying an email status cause, DEFAULT when none is given.
 */
package unnamed

data class NotValidFieldState(val cause: EmailStatus = EmailStatus.DEFAULT) : ValidationResult()
