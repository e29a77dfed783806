package unnamed

import android.view.View

/**
 * A unified [View.OnFocusChangeListener] for several input fields, selected by [type].
 *
 * - `0`: the value input of [ProfitLimitFragment]; on focus loss an empty value or one starting with `0` becomes `1`,
 *   then the view model's current value is submitted.
 * - `1`: the step input of [ProfitLimitFragment]; same replacement, then the view model's current step value is submitted.
 * - otherwise: an input field of [IndicatorFieldsHolder]; on focus loss the field's exit callback runs and the current item is bound again.
 *
 * @param type The kind of field handled.
 * @param binding The binding or holder that owns the field.
 * @param viewModelWorker The fragment, or the id of the field for the holder case.
 */
class FocusChangeListener3(
    private val type: Int,
    private val binding: Any,
    private val viewModelWorker: Any
) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        when (type){
            // Value input
            0 -> {
                val binding = binding as LimitBinding
                val fragment = viewModelWorker as ProfitLimitFragment
                // Gaining focus does nothing; the value is only corrected and submitted when focus
                // leaves.
                if (!hasFocus){
                    if (!binding.valueInput.text.isEmpty()){
                        // Only the first character is checked, so "05" or "0.5" becomes "1" as
                        // well.
                        if (binding.valueInput.text.first() == '0') binding.valueInput.setText("1")
                    }else{
                        binding.valueInput.setText("1")
                    }
                    // Throws if the fragment's view model is null.
                    val viewModelValueInternal = fragment.viewModel!!
                    // The submitted value comes from the view model's state, not from the edited
                    // text.
                    val currentProfitValue =  viewModelValueInternal.stateFlowB.value.value.toString()
                    // An empty state value is not submitted.
                    if (currentProfitValue.isNotEmpty()) viewModelValueInternal.launchInScope {
                        viewModelValueInternal.setValue(currentProfitValue)
                    }
                }
            }
            // Step input
            1 -> {
                val binding = binding as LimitBinding
                val fragment = viewModelWorker as ProfitLimitFragment
                if (!hasFocus){
                    if (!binding.stepInput.text.isEmpty()){
                        //if '0' replace with "1"
                        if (binding.stepInput.text.first() == '0') binding.stepInput.setText("1")
                    }else{
                        //if empty replace with "1"
                        binding.stepInput.setText("1")
                    }
                    val viewModelValueInternal = fragment.viewModel!!
                    val currentStepValue =  viewModelValueInternal.stateFlowE.value.value.toString()
                    // An empty step value returns without submitting anything.
                    if (currentStepValue.isEmpty()) return
                    else viewModelValueInternal.launchInScope {
                        // Uses the same setter as the value field, with true as the second
                        // argument.
                        viewModelValueInternal.setValue(currentStepValue, true)
                    }
                }
            }
            // Indicator field
            else -> {
                val binding = binding as IndicatorFieldsHolder
                val field = viewModelWorker as IndicatorFieldId
                if (!hasFocus){
                    // The exit callback runs before the rebind, and there is no rebind while
                    // currentItem is null.
                    binding.onFocusExit(field)
                    binding.currentItem?.let { binding.bind(it) }
                }
            }
        }
    }
}
