/*
 * Applies each emitted value to one checkbox, container or radio-group update, chosen by the type
 * fixed at construction, so the value's runtime type must match that branch or the cast throws.
 */
package unnamed

import android.content.res.ColorStateList
import com.api.resources.IndicatorRadioGroup

class ButtonStateBinder(
    scope: WorkScope,
    private val binding: CreateAccountFragment,
    private val type: Int
) : ValueCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (type) {
            // A valid state clears the tint so the default shows, while any other state tints the
            // checkbox with the resolved error color.
            0 -> if ((value as CheckboxState) == CheckboxStateValid) {
                binding.viewHolder.checkBox().setButtonTintList(null)
            } else {
                val color = binding.colorResolver.getColor(binding, ColorResources.error)
                binding.viewHolder.checkBox().setButtonTintList(ColorStateList.valueOf(color))
            }
            1 -> binding.viewHolder.checkBox().setChecked(value as Boolean)
            // The container is hidden when the value is true and shown when false.
            2 -> ViewVisibility.setVisible(binding.viewHolder.container(), !(value as Boolean))
            else -> {
                val list = value as List<*>
                val group: IndicatorRadioGroup = binding.viewHolder.optionsBinding!!.radioGroup
                // The second argument selects the variant of the shared callback
                val callback = SelectionCallback(binding.viewModel!!, 9)
                binding.radioGroupBinder.bind(group, list, callback)
            }
        }
    }
}
