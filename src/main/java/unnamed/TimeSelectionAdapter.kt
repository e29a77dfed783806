/*
 * Shows a list of TimeSelection rows in a RecyclerView, with ListAdapter diffing each submitted
 * list through the companion diffCallback. onCreateViewHolder builds a TimeSelectViewDelegate from
 * bindingFactory and wraps it in a TimeItemViewHolder with the resources provider, the click
 * callback and the current isHighlighted flag. onBindViewHolder then writes each item's duration
 * title and selected and locked states into that binding, and for non-selectable holders the
 * percent text as well.
 */
package unnamed

import android.content.Context
import android.graphics.Typeface
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter

class TimeSelectionAdapter(
        val bindingFactory: BindingFactory,
        val timeItemResourcesProvider: TimeItemResourcesProvider,
        val onItemClick: (TimeSelection) -> Unit
) : ListAdapter<TimeSelection, TimeItemViewHolder>(diffCallback) {

    /**
     * This flag is read only when a holder is created, so changing it does not restyle holders
     * that already exist; set it before the list is shown.
     */
    var isHighlighted = false

    override fun onBindViewHolder(holder: TimeItemViewHolder, position: Int) {
        holder.apply {
            val selection = getItem(position)
            this.selection = selection
            // inWholeSeconds truncates, so a 90.9 second duration is formatted as 90.
            val durationValue = selection.duration.inWholeSeconds

            timeItemBindingProvider.apply {
                val context: Context = root.context
                val titleText = formatDuration(context, duration = durationValue)
                binding!!.fragmentTimeSelectTitle.text = titleText

                root.apply {
                    // The selected row renders disabled, bold and with the radio button checked,
                    // all driven by the same flag.
                    isEnabled = !selection.isSelected
                }
                binding!!.fragmentTimeSelectTitle.setTypeface(
                        null,
                        if (selection.isSelected) Typeface.BOLD else Typeface.NORMAL
                )

                binding!!.fragmentTimeSelectRadioButton.isChecked = selection.isSelected

                if (!selectable) {
                    // percent is nullable, so a binding without that view simply skips the text.
                    binding!!.percent?.text = selection.percent
                }
                // Locked rows get the tint and stop taking clicks, so a locked time cannot be
                // picked.
                if (selection.isLocked) {
                    binding!!.fragmentTimeSelectIcon.setColorFilter(resourcesProvider.altSurfaceColor)
                } else {
                    binding!!.fragmentTimeSelectIcon.clearColorFilter()
                }
                binding!!.fragmentTimeSelectTitle.isEnabled = !selection.isLocked
                root.isClickable = !selection.isLocked
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TimeItemViewHolder {
        val bindingDelegate = bindingFactory.create(TimeSelectViewDelegate::class)
        // Inflation happens before the holder is built, so the holder always receives an already
        // inflated delegate.
        bindingDelegate.inflate(parent)

        return TimeItemViewHolder(
                bindingDelegate,
                timeItemResourcesProvider,
                onItemClick,
                selectable = isHighlighted
        )
    }

    companion object {
        val diffCallback = MultiTypeDiffCallback<TimeSelection>(10)
    }
}
