/*
 * Fills a RecyclerView card's child rows with the current values of an indicator group's fields.
 */
package unnamed


import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

internal class IndicatorFieldsHolder(
    val binding: IndicatorManualConfigBottomSheetEditBlockBinding,
    val onEdit: (IndicatorFieldId, String) -> Unit,
    val onPlus: (IndicatorFieldId) -> Unit,
    val onMinus: (IndicatorFieldId) -> Unit,
    val onFocusExit: (IndicatorFieldId) -> Unit,
    val onClearFocus: () -> Unit,
) : RecyclerView.ViewHolder(binding.rootView as CardView) {

    /**
     * Null until the first bind, then replaced on every bind.
     */
    var currentItem: IndicatorGroup? = null

    internal fun bind(item: IndicatorGroup) {
        currentItem = item

        val rows = childViews(binding.indicatorManualConfigFields)
            .map { ViewWrapper.bind(it) }
            .toList()

        // zip stops at the shorter list, so with 3 fields and 2 rows only the first 2 rows are
        // filled, and any extra rows keep their old text.
        item.fields
            .zip(rows)
            .forEach { (field, row) ->
                row.indicatorEdittext.setEditTextTextSafely(field.current.toString())
            }
    }

    companion object {
        @JvmField
        val diffCallback = ItemDiffCallback(6)
    }
}
