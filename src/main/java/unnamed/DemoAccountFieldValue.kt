/*
 * A data class carrying any value, possibly null, that it passes on to ValueSource.
 */
package unnamed

data class DemoAccountFieldValue(override val value: Any?) : ValueSource(value)
