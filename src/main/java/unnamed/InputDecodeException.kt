/*
 * A MalformedInputException with a custom message and an input length fixed at zero.
 */
package unnamed

import java.nio.charset.MalformedInputException

class InputDecodeException(override val message: String) : MalformedInputException(0)
