package unnamed

import androidx.recyclerview.widget.RecyclerView

/**
 * The binding container must already be set; a null container throws at construction.
 */
class IndicatorItemViewHolder(
    private val indicatorItemBindingProvider: IndicatorItemBindingProvider
) : RecyclerView.ViewHolder(indicatorItemBindingProvider.container!!.root) {

    companion object {
        const val VIEW_TYPE_INDICATOR = 0

    }
}
