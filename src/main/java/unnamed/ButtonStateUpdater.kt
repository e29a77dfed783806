/*
 * Collects values from a flow and applies each one to a widget reached through the view's
 * bindingProvider5. The action code given to the constructor fixes which update every emitted
 * value drives.
 */
package unnamed

import android.content.res.ColorStateList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

class ButtonStateUpdater(scope: CoroutineScope, private val view: AbstractSocialRegisterFragment, private val action: Int) : FlowCollector<Any?> {

    override suspend fun emit(o: Any?) {
        // Action 0 sets the checkbox's checked state, 1 its tint, and 2 the input layout's
        // visibility. Any other code shows a hint. Each branch casts the emitted value to the type
        // it expects.
        when (action) {
            0 -> {
                val result = o as Boolean
                val u = view as SocialAuthViewModel
                u.bindingProvider5.getCheckBox().isChecked = result
            }
            1 -> {
                // ValidationSuccess clears the tint back to the default. Any other value tints the
                // checkbox with the error colour.
                if (o == ValidationSuccess) {
                    val defaultFlags = AbstractSocialRegisterFragment.DEFAULT_FLAGS3
                    val u = view as SocialAuthViewModel
                    u.bindingProvider5.getCheckBox().buttonTintList = null
                } else {
                    val u = view as SocialAuthViewModel
                    view.colorProvider as DefaultColorProvider
                    val color = AppUtils.getColor(view, R.color.error)
                    u.bindingProvider5.getCheckBox().buttonTintList = ColorStateList.valueOf(color)
                }
            }
            2 -> {
                val result = o as Boolean
                val u = view as SocialAuthViewModel
                // The flag is passed inverted, so an emitted true gives setVisible false.
                FlowFactory.setVisible(u.bindingProvider5.getInputLayout(), !result)
            }
            else -> {
                val list = o as List<out String?>
                val u = view as SocialAuthViewModel
                u.bindingProvider5.showHint()
            }
        }
    }
}
