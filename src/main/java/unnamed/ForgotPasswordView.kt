/*
 * Inflates the forgot-password layout, checks that each required child view exists, and keeps the
 * found views together in one binding that the screen's properties read from. createView must run
 * first, because every property getter dereferences binding with !!. Reading any of them before
 * createView, or after clearBinding, throws NullPointerException. rootLayout and rootView both
 * return the same root view.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.viewbinding.ViewBindings

import com.api.resources.CenteredToolbar
import com.github.ybq.android.spinkit.SpinKitView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

class ForgotPasswordView : ForgotPasswordScreen {

    /**
     * Null until createView succeeds, and null again after clearBinding; the getters below rely on
     * it being set.
     */
    var binding: ForgotPasswordFragmentBinding? = null

    /**
     * Unwraps the DescriptionHolder's root view; throws ClassCastException if that view is not a
     * CardView.
     */
    override val cardRoot: CardView
        get() = binding!!.cardRoot.root as CardView
    override val emailTextInputLayout: TextInputLayout
        get() = binding!!.emailTextInputLayout
    override val rootLayout: ViewGroup
        get() = binding!!.root
    override val forgetPassEditText: EditText
        get() = binding!!.forgetPassEditText

    /**
     * Passes false as attachToRoot, so the returned view is not added to container and the caller
     * must attach it. If any lookup fails, the previous binding is left unchanged.
     */
    override fun createView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View {
        val rootView = inflater.inflate(CaptchaLayouts.forgot_password_fragment, container, false)

        // Reports the first required child view that the inflated layout lacks.
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(id)}")

        // The child with id emailHint becomes the card root, wrapped through
        // DescriptionHolder.bind.
        val cardRootView: View = ViewBindings.findChildViewById<View>(rootView, CaptchaViewIds.emailHint)
            ?: missingView(CaptchaViewIds.emailHint)
        val cardRoot: DescriptionHolder = DescriptionHolder.bind(cardRootView)

        val emailTextInputLayout: TextInputLayout =
            ViewBindings.findChildViewById<TextInputLayout>(rootView, CaptchaViewIds.emailTextInputLayout)
                ?: missingView(CaptchaViewIds.emailTextInputLayout)

        val forgetPassEditText: TextInputEditText =
            ViewBindings.findChildViewById<TextInputEditText>(rootView, CaptchaViewIds.forgetPassEditText)
                ?: missingView(CaptchaViewIds.forgetPassEditText)

        val forgetPasswordDescription: TextView =
            ViewBindings.findChildViewById<TextView>(rootView, CaptchaViewIds.forget_password_description_text)
                ?: missingView(CaptchaViewIds.forget_password_description_text)

        // The app bar is only checked for presence; its reference is not kept in the binding.
        ViewBindings.findChildViewById<AppBarLayout>(rootView, CaptchaViewIds.forgot_password_app_bar_layout)
            ?: missingView(CaptchaViewIds.forgot_password_app_bar_layout)

        val forgotPasswordResetButton: MaterialButton =
            ViewBindings.findChildViewById<MaterialButton>(rootView, CaptchaViewIds.forgot_password_reset_button)
                ?: missingView(CaptchaViewIds.forgot_password_reset_button)

        // Assumes the layout's root is a FrameLayout; otherwise this cast throws
        // ClassCastException.
        val rootFrame = rootView as FrameLayout

        val forgotPasswordToolbar: CenteredToolbar =
            ViewBindings.findChildViewById<CenteredToolbar>(rootView, CaptchaViewIds.forgot_password_toolbar)
                ?: missingView(CaptchaViewIds.forgot_password_toolbar)

        val loadingProgressBar: SpinKitView =
            ViewBindings.findChildViewById<SpinKitView>(rootView, CaptchaViewIds.loadingProgressBar)
                ?: missingView(CaptchaViewIds.loadingProgressBar)

        val binding = ForgotPasswordFragmentBinding(
            rootFrame,
            cardRoot,
            emailTextInputLayout,
            forgetPassEditText,
            forgetPasswordDescription,
            forgotPasswordResetButton,
            forgotPasswordToolbar,
            loadingProgressBar
        )
        // Assigned only after every lookup succeeded, so a half-built binding is never stored.
        this.binding = binding
        return binding.root
    }

    override val rootView: ViewGroup
        get() = binding!!.root

    override val forgotPasswordResetButton: MaterialButton
        get() = binding!!.forgotPasswordResetButton

    /**
     * Drops the view references; any property read afterwards throws until createView runs again.
     */
    override fun clearBinding() {
        binding = null
    }
}
