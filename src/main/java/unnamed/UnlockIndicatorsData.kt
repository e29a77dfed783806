/*
 * Holds an image URL, title and description resource ids, an action callback and a layout flag.
 */
package unnamed

data class UnlockIndicatorsData(
    val imageUrl: String,
    val titleRes: Int,
    val descriptionRes: Int,
    val action: () -> Unit,
    val newLayout: Boolean
)
