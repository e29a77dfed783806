/*
 * Data class of two strings; equals, hashCode and copy cover both fields.
 */
package unnamed

data class ReplacementPair(
    val oldValue: String,
    val newValue: String
)
