package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

class DepositFormUpdater(
    scope: CoroutineScope,
    private val binding: FragmentAmountBinding,
    // 0: amount text, 1: amount input, otherwise: time container visibility
    private val mode: Int,
) : FlowCollector<Any> {

    override suspend fun emit(value: Any) {
        when (mode) {
            // Mode 0 assumes the emitted value is a String and fails on any other type.
            0 -> binding.amountTextView.setText(getFormattedString(value as String))
            1 -> {
                // Tagged while the text is set so the change is recognised as coming from the view model
                binding.amountValueEditText.tag = "viewModelValue"
                val amountValueEditText = binding.amountValueEditText
                amountValueEditText.setTextSafe(value as String)
                // The tag is cleared right after, so later edits count as coming from the user.
                amountValueEditText.tag = null
            }
            else -> {
                // The emitted value is ignored here; any emission just triggers a visibility
                // update.
                binding.timeValueContainer.updateVisibility()
            }
        }
    }
}
