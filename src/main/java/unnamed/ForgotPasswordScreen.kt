package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputLayout

/**
 * The forgot-password screen's views as its fragment reads them (ForgotPasswordView creates
 * them): the e-mail hint card, the e-mail field and its layout, the screen's root; the views
 * are let go with the screen's view.
 */
interface ForgotPasswordScreen : HintBindingProvider {
    val cardRoot: View
    val emailTextInputLayout: TextInputLayout
    val rootLayout: ViewGroup
    val forgetPassEditText: EditText
    val rootView: ViewGroup

    /** The reset button (the screen's action). */
    val forgotPasswordResetButton: MaterialButton

    override fun inputField(): EditText = forgetPassEditText

    override fun actionButton(): View = forgotPasswordResetButton

    override fun hintView(): View = cardRoot

    override fun inputLayout(): TextInputLayout = emailTextInputLayout

    /** Drops the views kept since createView. */
    fun clearBinding()

    override fun onDestroyView() = clearBinding()
}
