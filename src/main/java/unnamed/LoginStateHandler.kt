/*
 * Applies flow values to an AbstractAuthFragment's views, with the type number fixed at
 * construction choosing the branch. Each branch casts the value to the one class it expects, so a
 * mismatched value throws ClassCastException.
 */
package unnamed

import android.content.res.ColorStateList
import androidx.constraintlayout.motion.widget.MotionLayout
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

class LoginStateHandler(
    scope: CoroutineScope,
    private val owner: AbstractAuthFragment,
    private val type: Int
) : FlowCollector<Any> {

    override suspend fun emit(value: Any) {
        when (type) {
            0 -> {
                when (value as LoginAction) {
                    // Registration snaps the motion layout back to its start at progress 0, while
                    // login animates to its end state.
                    LoginAction.TRANSITIONING_TO_REGISTRATION -> (owner.binding.root as MotionLayout).setProgress(0f)
                    LoginAction.TRANSITIONING_TO_LOGIN -> (owner.binding.root as MotionLayout).transitionToEnd()
                    LoginAction.REGISTRATION -> owner.highlightedAgreementProvider(false)
                    LoginAction.LOGIN -> owner.highlightedAgreementProvider(true)
                    else -> Unit
                }
            }
            1 -> {
                val show = value as Boolean
                owner.binding.checkBox.isChecked = show
            }
            2 -> {
                // Any result other than ValidationSuccess tints the checkbox with the error
                // colour; a null tint list restores the default.
                if (value as ValidationResult == ValidationSuccess) {
                    owner.binding.checkBox.buttonTintList = null
                } else {
                    val color = owner.colorProvider.getColor(owner, R.color.error)
                    owner.binding.checkBox.buttonTintList = ColorStateList.valueOf(color)
                }
            }
            3 -> {
                val show = value as Boolean
                owner.binding.progressView.setVisible(!show)
            }
            4 -> {
                val show = value as Boolean
                owner.binding.continueView.setVisible(!show)
            }
            else -> {
                // The list itself is not shown, only the binding is checked
                value as List<*>
                // Types other than 0 to 4 land here; a non-list value throws on the cast.
                owner.binding
            }
        }
    }
}
