/*
 * An ErrorBase subclass that carries a single reason string.
 */
package unnamed

class ReasonedError(
    val reason: String
): ErrorBase()
