package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import coil.load

/**
 * The binding container must already be set; a null container throws at construction.
 */
class IndicatorItemViewHolder(
    private val indicatorItemBindingProvider: IndicatorItemBindingProvider
) : RecyclerView.ViewHolder(indicatorItemBindingProvider.container!!.root) {

    /**
     * Shows [indicator] (its chart picture and title); the row's tap, details and edit buttons run
     * the given actions. Only an indicator with [params] has parameters to edit.
     */
    fun bind(
        indicator: ChartData,
        params: IndicatorParams?,
        onClick: () -> Unit,
        onShowDetails: () -> Unit,
        onEdit: () -> Unit,
    ) {
        val views = indicatorItemBindingProvider.container!!
        views.icon.load(indicator.chartImageUrl)
        views.title.setText(indicator.title)
        views.root.setOnClickListener { onClick() }
        views.detailsButton.setOnClickListener { onShowDetails() }
        views.editButton.visibility = if (params != null) View.VISIBLE else View.GONE
        views.editButton.setOnClickListener { onEdit() }
    }

    companion object {
        const val VIEW_TYPE_INDICATOR = 0

    }
}
