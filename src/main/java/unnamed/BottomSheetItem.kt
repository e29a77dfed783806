/*
 * Immutable value holder for a bottom-sheet entry: every field is optional and defaults to null,
 * except imagePlaceholder, which defaults to DrawableResources.big_picture_placeholder.
 */
package unnamed

data class BottomSheetItem(
    val titleStr: String? = null,
    val titleResId: Int? = null,
    val titleSpannable: List<*>? = null,
    val descriptionStr: String? = null,
    val descriptionRes: Int? = null,
    val descriptionResFields: List<*>? = null,
    val descriptionResStrings: List<*>? = null,
    val imageUrl: String? = null,
    val imageResId: String? = null,
    val imagePlaceholder: Int = DrawableResources.big_picture_placeholder
)
