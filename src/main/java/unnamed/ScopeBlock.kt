/*
 * Applies values from a flow to one view of a DuoAuthBaseFragment, and the constructor's index
 * chooses which view. Index 0 sets the edit text, and 1 sets the verify button's enabled alpha.
 * Index 2 picks a caption for an auth type, and any other index drives the motion container. Each
 * index casts the value to its own type without a check, so each collector must be fed only the
 * flow that matches its index.
 */
package unnamed

import androidx.constraintlayout.motion.widget.MotionLayout
import com.api.core.backend.domain.models.requestModels.DuoAuthType
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textview.MaterialTextView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

class ScopeBlock(
    coroutineScope : CoroutineScope,
    private val fragment : DuoAuthBaseFragment,
    private val index : Int
) : FlowCollector<Any?> {
    override suspend fun emit(value : Any?) {
        when (index) {
            0 -> fragment.binding.duoAuthEditText.updateText(value as String)
            // The value is negated, so true gives the button its disabled look.
            1 -> fragment.binding.duoAuthVerifyButton.setButtonEnabledAlpha(!(value as Boolean))
            2 -> {
                val description = when (value as DuoAuthType) {
                    // NONE returns from emit, so the caption keeps its current text.
                    DuoAuthType.NONE -> return
                    DuoAuthType.GOOGLE_AUTH -> fragment.getString(StringResources.duo_fa_phone_number_email)
                    DuoAuthType.SMS -> fragment.getString(StringResources.duo_fa_phone_number_text)
                    DuoAuthType.EMAIL -> fragment.getString(StringResources.duofa_email_description)
                    DuoAuthType.PUSH -> fragment.getString(StringResources.duofa_push_description)
                    DuoAuthType.FB_MESSENGER -> fragment.getString(StringResources.duo_fa_phone_number_email_facebook)
                }
                fragment.binding.duoAuthCaption.text = description
            }
            else -> {
                // True animates the container to its end state, and false jumps straight back to
                // the start without animating.
                if (value as Boolean) {
                    fragment.binding.duoAuthMotionContainer.transitionToEnd()
                } else {
                    fragment.binding.duoAuthMotionContainer.setProgress(0f)
                }
            }
        }
    }
}
