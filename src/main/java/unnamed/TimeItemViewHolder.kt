/*
 * Holds one time option row whose root view reports the holder's current selection to onItemClick
 * when clicked.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView

class TimeItemViewHolder(
    val timeItemBindingProvider: TimeSelectViewDelegate,
    val resourcesProvider: TimeItemResourcesProvider,
    val onItemClick: (selection: TimeSelection) -> Unit,
    val selectable: Boolean
) : RecyclerView.ViewHolder(timeItemBindingProvider.root) {

    init {
        // The listener reads selection when the click happens, not when it is set up, so later
        // assignments take effect.
        timeItemBindingProvider.root.setOnClickListener {
            selection?.let {
                onItemClick(it)
            }
        }
    }

    /**
     * While this is null, clicks on the row do nothing.
     */
    var selection: TimeSelection? = null

    companion object {
        const val VIEW_TYPE = 0
    }
}
