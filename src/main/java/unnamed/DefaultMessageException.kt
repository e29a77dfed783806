/*
 * Exception carrying a message, built on BaseMessageException with a fixed second argument of 1.
 */
package unnamed

class DefaultMessageException(message: String, kind: Int) : BaseMessageException(message, 1)
