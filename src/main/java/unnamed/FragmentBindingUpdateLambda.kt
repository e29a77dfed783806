/*
 * Collects flow values into an amount-input fragment's binding. The constructor's kind chooses how
 * each value is read: 0 takes it as an error flag that sets the card stroke, 1 as a duration
 * converted with TimeUnit2.SECONDS and shown as formatted text, and any other kind as an input
 * action that focuses or clears the amount field. A value of the wrong type for the chosen kind
 * throws ClassCastException at the cast.
 */
package unnamed

import android.widget.EditText
import android.widget.TextView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

class FragmentBindingUpdateLambda(
    // Accepted but not used by the collector
    scope: CoroutineScope,
    private val binding: FragmentAmountBinding,
    private val fragment: AmountInputFragment,
    private val kind: Int
): FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val isError: Boolean = value as Boolean
                // Error gives the card_stroke_width dimension truncated to whole pixels; no error
                // gives 0.
                binding.card.setStrokeWidth(
                    if (isError) fragment.resources.getDimension(R.dimen.card_stroke_width).toInt()
                    else 0
                )
                // Asks for a new layout pass after the stroke width changes.
                binding.card.requestLayout()
            }
            1 -> {
                val duration = (value as AnimationHelper).value
                val timeText: TextView = binding.timeValue
                EditTextUtils.setTextValue(
                    timeText,
                    FlowKt.formatDuration(
                        fragment.requireContext(),
                        AnimationHelper.toLong(
                            duration,
                            TimeUnit2.SECONDS
                        )
                    )
                )
            }
            else -> {
                val action: InputAction = value as InputAction
                when (action) {
                    InputAction.AMOUNT -> {
                        val editText: EditText = binding.amountValueEditText
                        EditTextUtils.focusAndShowKeyboard(editText, fragment.requireContext())
                    }
                    // Undoes the focus from AMOUNT: the field loses focus and both focus modes are
                    // turned off, while it stays clickable.
                    InputAction.CLEAR -> {
                        val editText: EditText = binding.amountValueEditText
                        editText.clearFocus()
                        editText.isClickable = true
                        editText.isFocusable = false
                        editText.isFocusableInTouchMode = false
                    }
                    else -> {}
                }
            }
        }
    }
}
