package unnamed

import android.widget.FrameLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.api.resources.CenteredToolbar
import com.github.ybq.android.spinkit.SpinKitView
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

/**
 * The views of the forgot-password layout (forgot_password_fragment): the e-mail hint card, the
 * e-mail field and its layout, the description, the reset button, the toolbar and the loading
 * progress.
 */
class ForgotPasswordFragmentBinding(
    private val rootView: FrameLayout,
    @JvmField val cardRoot: DescriptionHolder,
    @JvmField val emailTextInputLayout: TextInputLayout,
    @JvmField val forgetPassEditText: TextInputEditText,
    @JvmField val forgetPasswordDescriptionText: TextView,
    @JvmField val forgotPasswordResetButton: MaterialButton,
    @JvmField val forgotPasswordToolbar: CenteredToolbar,
    @JvmField val loadingProgressBar: SpinKitView,
) : ViewBinding {
    override fun getRoot(): FrameLayout = rootView
}
