package unnamed

import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.viewbinding.ViewBinding
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.android.material.textview.MaterialTextView

/**
 * The two-factor code screen's views (layout duo_auth_fragment), built by [DuoAuthBindingProvider]:
 * back button, caption, code field, icon, the motion container around them, the field's layout and
 * the verify button.
 */
class DuoAuthFragmentBinding(
    private val rootView: FrameLayout,
    @JvmField val duoAuthBackButton: AppCompatImageButton,
    @JvmField val duoAuthCaption: MaterialTextView,
    @JvmField val duoAuthEditText: TextInputEditText,
    @JvmField val duoAuthIcon: AppCompatImageView,
    @JvmField val duoAuthMotionContainer: MotionLayout,
    @JvmField val duoAuthTextInputLayout: TextInputLayout,
    @JvmField val duoAuthVerifyButton: MaterialButton,
) : ViewBinding {
    override fun getRoot(): FrameLayout = rootView

    /** The warning under the code field (a wrong code); hidden while the code is edited. */
    val duoAuthWarning: MaterialTextView get() = rootView.findViewById<MaterialTextView>(R.id.duo_auth_warning)!!

    /** The progress shown while the typed code is checked. */
    val duoAuthProgressView: ProgressBar get() = rootView.findViewById<ProgressBar>(R.id.duo_auth_progress_view)!!
}
