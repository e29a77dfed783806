/*
 * Renders activation progress from a flow into a fragment's bindings, and the constructor's opt
 * picks what each emitted list means. With opt 0 every step state is paired with a step view and
 * sets that view's label, number, icon, tint, visibility and colors. Any other opt tints the two
 * connector images from the first two connector states.
 */
package unnamed

import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

// opt 0 renders the step list, any other value tints the step connectors
class ActivationStepsRenderer(
    scope: CoroutineScope,
    private val holder: ActivationStepsFragment,
    private val opt: Int,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (opt) {
            0 -> {
                value as List<ActivationStepUiState>
                // With the experiment on, only two step views are used, so a third incoming state
                // is dropped by the zip below.
                val stepsList = if (holder.disableNotOurAccountExperiment.isEnabled()) {
                    listOf(holder.binding.stateC, holder.binding.stateB)
                } else {
                    listOf(
                        holder.binding.stateC,
                        holder.binding.stateD,
                        holder.binding.stateB
                    )
                }
                // The zip stops at the shorter list, so extra states or extra views are left as
                // they were; for example, three states with two views render only the first two.
                for ((state, indexedStep) in value.zip(stepsList.withIndex())) {
                    val stepBinding = indexedStep.value
                    stepBinding.stateD.text = holder.getString(state.stateB)

                    // Numbers come from the view's position and start at 1, so the second view
                    // shows "2" even when the middle view is skipped.
                    stepBinding.stepNumber.text = (indexedStep.index + 1).toString()
                    stepBinding.topCircle.load(state.stateC)
                    stepBinding.stepNumber.visibility = if (state.stateA) View.VISIBLE else View.GONE
                    stepBinding.topCircle.imageTintList = state.tint?.let { holder.colorStateList(it.toInt()) }
                    stepBinding.middleCircle.visibility = if (state.stateD) View.VISIBLE else View.GONE

                    stepBinding.stepNumber.setTextColor(holder.color(state.stateE))
                    stepBinding.stateD.setTextColor(holder.color(state.stateE))

                }
            }

            else -> {
                value as List<StepConnectorState>
                // An empty list leaves the current connector tints unchanged.
                if (value.isNotEmpty()) {
                    holder.binding.topCircle.imageTintList =
                        holder.colorStateList(value[0].color)
                    holder.binding.middleCircle.imageTintList =
                        holder.colorStateList(value[1].color)
                }

            }
        }
    }
}
