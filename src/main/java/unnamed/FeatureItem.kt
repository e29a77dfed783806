/*
 * Holds a text paired with an integer icon value, with value-based equality and copying.
 */
package unnamed

data class FeatureItem(
    val text: String,
    val icon: Int
)
