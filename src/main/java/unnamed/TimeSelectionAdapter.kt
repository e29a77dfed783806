package unnamed

import android.content.Context
import android.graphics.Typeface
import android.view.ViewGroup

/**
 * Binds each TimeSelection to a row; rows are inflated through the binding factory and compared by
 * the shared diff callback.
 */
class TimeSelectionAdapter(
        val bindingFactory: BindingFactory,
        val timeItemResourcesProvider: TimeItemResourcesProvider,
        val onItemClick: (TimeItemViewHolder) -> Unit
) : ListAdapter<TimeSelection, TimeItemViewHolder>(diffCallback) {

    /**
     * Read only when a holder is created, so changing it later leaves existing rows as they were.
     */
    var isHighlighted = false

    override fun onBindViewHolder(holder: TimeItemViewHolder, position: Int) {
        holder.apply {
            val selection = getItem(position)
            this.selection = selection
            val durationValue = selection.duration.toTimeValue()

            timeItemBindingProvider.apply {
                val context: Context = getRoot().context
                val titleText = formatDuration(context, duration = durationValue)
                binding!!.fragmentTimeSelectTitle.text = titleText

                getRoot().apply {
                    // Unavailable rows render disabled, bold and with the radio button checked,
                    // all driven by the same flag.
                    isEnabled = !selection.isUnavailable
                }
                binding!!.fragmentTimeSelectTitle.setTypeface(
                        null,
                        if (selection.isUnavailable) Typeface.BOLD else Typeface.NORMAL
                )

                binding!!.fragmentTimeSelectRadioButton.isChecked = selection.isUnavailable

                // Percent text is set only on non-selectable holders; a null percent view is
                // skipped.
                if (!selectable) {
                    binding!!.percent?.text = selection.percentText
                }
                // Active rows get the tint and stop taking clicks, so the current choice cannot be
                // picked again.
                if (selection.isActive) {
                    binding!!.fragmentTimeSelectIcon.setColorFilter(resourcesProvider.altSurfaceColor)
                } else {
                    binding!!.fragmentTimeSelectIcon.clearColorFilter()
                }
                binding!!.fragmentTimeSelectTitle.isEnabled = !selection.isActive
                getRoot().isClickable = !selection.isActive
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TimeItemViewHolder {
        val bindingDelegate = bindingFactory.create(TimeSelectViewDelegate::class)
        bindingDelegate.inflate(parent)

        return TimeItemViewHolder(
                bindingDelegate,
                timeItemResourcesProvider,
                onItemClick,
                isHighlighted = isHighlighted
        )
    }

    companion object {
        val diffCallback = MultiTypeItemDiffCallback(10)
    }
}
