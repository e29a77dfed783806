package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import com.github.ybq.android.spinkit.SpinKitView
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

/**
 * The login screen's views (LoginFragmentBinding's; the login form is a captcha screen's
 * registration form): the e-mail and password fields with their layouts and hint cards, the
 * login, create-account and forgot-password buttons, the loading views, the web sign-in's views.
 * As a captcha screen's views: the e-mail field is the hinted input, the login button the action,
 * the password hint's text tells the password rule, the root takes the focus off the fields, the
 * content holds the captcha, the full-screen loading is the web sign-in's container.
 */
interface FragmentViewBinding : BindingProvider2, androidx.viewbinding.ViewBinding {
    fun emailTextInputLayout(): TextInputLayout
    fun registrationSocLoginLoadingImage(): ImageView
    fun loginHeader(): TextView
    fun registrationSocLoginLoggedProgressBar(): SpinKitView
    fun loginButton(): MaterialButton
    fun registrationSocialGoogleButton(): MaterialButton
    fun registrationSocLoginLoadingText(): TextView
    fun passwordTextInputLayout(): TextInputLayout
    fun emailHintCard(): CardView
    fun passwordHintText(): TextView
    fun passwordEditText(): EditText
    fun loginForgotPasswordTextButton(): TextView
    fun emailEditText(): EditText
    fun registrationSocLoginLoadingProgressBar(): ProgressBar
    fun loginLoadingProgressBar(): View
    fun registrationAndLoginBlockingView(): View
    fun registrationSocLoginCloseImageButton(): ImageView
    fun loginCreateNewAccButton(): Button
    fun passwordHintCard(): CardView
    fun rootLayout(): ViewGroup
    fun contentLayout(): ViewGroup
    fun fullScreenLoading(): ConstraintLayout

    /** Inflates the layout (not attached to [container]) and looks up its views. */
    fun inflate(inflater: LayoutInflater, container: ViewGroup?): View

    /** Drops the views kept since [inflate]. */
    fun clearBinding()

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View = inflate(inflater, container)
    override fun onDestroyView() = clearBinding()

    override fun inputField(): EditText = emailEditText()
    override fun actionButton(): View = loginButton()
    override fun hintView(): View = emailHintCard()
    override fun inputLayout(): TextInputLayout = emailTextInputLayout()

    override val emailInput: EditText get() = emailEditText()
    override val emailLayout: TextInputLayout get() = emailTextInputLayout()
    override val passwordInput: EditText get() = passwordEditText()
    override val hintView: TextView get() = passwordHintText()
    override val InputFocus: FocusTarget get() = FocusTarget { rootLayout() }

    override val container: View get() = contentLayout()
    override fun webViewContainer(): View = fullScreenLoading()

    /** The screen's binding (ViewModelScreenFragment's): its root. */
    override fun getRoot(): View = rootLayout()

    // The login screen's names for its views (AbstractSocialLoginFragment's).
    /** The header (the highlighted title). */
    fun getTitleView(): TextView = loginHeader()
    /** The e-mail field's layout. */
    fun getLoginInput(): TextInputLayout = emailTextInputLayout()
    /** The password field's layout. */
    fun getPasswordInput(): TextInputLayout = passwordTextInputLayout()
    /** The login button. */
    fun getPrimaryButton(): MaterialButton = loginButton()
    /** The create-account button. */
    fun getSecondaryButton(): Button = loginCreateNewAccButton()
    /** The forgot-password link. */
    fun getFooterView(): View? = loginForgotPasswordTextButton()
    /** The view over the form that blocks its taps while the login runs. */
    fun getContainerView(): View = registrationAndLoginBlockingView()
    /** The login button's progress. */
    fun getSpinnerView(): View = loginLoadingProgressBar()
}

/** The login screen's views under the name LoginFragment takes them by. */
typealias LoginBindingProvider = FragmentViewBinding

/** The login layout's views, found by LoginFragmentBinding.inflate (in its order). */
class LoginViewHolder(
    val root: ConstraintLayout,
    val emailEditText: TextInputEditText,
    val emailHint: HintViewHolder,
    val emailTextInputLayout: TextInputLayout,
    val fullScreenLoading: ConstraintLayout,
    val loginButton: MaterialButton,
    val loginCreateNewAccButton: MaterialButton,
    val loginForgotPasswordTextButton: TextView,
    val loginHeader: TextView,
    val loginLoadingProgressBar: SpinKitView,
    val passwordEditText: TextInputEditText,
    val passwordHint: HintViewHolder,
    val passwordTextInputLayout: TextInputLayout,
    val registrationAndLoginBlockingView: View,
    val registrationSocLoginCloseImageButton: ImageView,
    val registrationSocLoginLoadingImage: ImageView,
    val registrationSocLoginLoadingProgressBar: ProgressBar,
    val registrationSocLoginLoadingText: TextView,
    val registrationSocLoginLoggedProgressBar: SpinKitView,
    val registrationSocialGoogleButton: MaterialButton,
)

/** A field's hint card (an included layout): the card and its text. */
class HintViewHolder(val root: CardView, val hintText: TextView) {
    companion object {
        /** Binds an included hint card; its text is the child [ViewIds.hint_text]. */
        @JvmStatic
        fun bind(view: View): HintViewHolder {
            val hintText = androidx.viewbinding.ViewBindings.findChildViewById<TextView>(view, ViewIds.hint_text)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.hint_text))
            return HintViewHolder(view as CardView, hintText)
        }
    }
}
