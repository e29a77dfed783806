/*
 * Result variant wrapping a deserialization throwable, whose toString prints it as Error.
 */
package unnamed

data class DeserializationError(val throwable: Throwable) : ResultBase() {
    override fun toString(): String = "Error(throwable=$throwable)"
}
