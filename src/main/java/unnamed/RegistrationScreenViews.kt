package unnamed

import android.content.Context
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.github.ybq.android.spinkit.SpinKitView
import com.google.android.material.button.MaterialButton
import com.google.android.material.checkbox.MaterialCheckBox
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map

/**
 * The registration screen's views (RegistrationFragmentBindingImpl's): the e-mail and password
 * fields with their layouts and hint cards, the consent box and its text, the register and
 * have-an-account buttons, the loading views, the web sign-in's views. As a captcha screen's
 * views: the e-mail field is the hinted input, the register button the action, the password
 * hint's text tells the password rule, the root takes the focus off the fields and holds the
 * captcha, the full-screen loading is the web sign-in's container.
 */
interface RegistrationFragmentBinding : BindingProvider2, androidx.viewbinding.ViewBinding {
    fun getRootLayout(): ViewGroup
    fun getEmailTextInputLayout(): TextInputLayout
    fun getRegistrationAgreementText(): TextView
    fun getSocLoginLoadingImage(): ImageView
    fun getSocLoginLoggedProgressBar(): SpinKitView
    fun getHaveAccButton(): TextView
    fun getSocialGoogleButton(): MaterialButton
    fun getSocLoginLoadingText(): TextView
    fun getRegistrationButton(): MaterialButton
    fun getFullScreenLoading(): ConstraintLayout
    fun getPasswordTextInputLayout(): TextInputLayout
    fun getEmailHintRoot(): CardView
    fun getHintText(): TextView
    fun getPasswordEditText(): EditText
    fun getEmailEditText(): EditText
    fun getSocLoginLoadingProgressBar(): ProgressBar
    fun getLoadingProgressBar(): View
    fun getBlockingView(): View
    fun getSocLoginCloseImageButton(): ImageView
    fun getHeader(): TextView
    fun getAgreementCheckBox(): MaterialCheckBox
    fun getPasswordHintRoot(): CardView
    fun getRoot3(): ViewGroup

    /** Inflates the layout (not attached to [parent]) and looks up its views. */
    fun inflate(inflater: LayoutInflater, parent: ViewGroup?): View

    /** Nothing to evaluate again: the views are bound directly. */
    fun invalidateAll()

    /** Drops the views kept since [inflate]. */
    fun unbind()

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View = inflate(inflater, container)
    override fun onDestroyView() = unbind()

    override fun inputField(): EditText = getEmailEditText()
    override fun actionButton(): View = getRegistrationButton()
    override fun hintView(): View = getEmailHintRoot()
    override fun inputLayout(): TextInputLayout = getEmailTextInputLayout()

    override val emailInput: EditText get() = getEmailEditText()
    override val emailLayout: TextInputLayout get() = getEmailTextInputLayout()
    override val passwordInput: EditText get() = getPasswordEditText()
    override val hintView: TextView get() = getHintText()
    override val InputFocus: FocusTarget get() = FocusTarget { getRootLayout() }

    override val container: View get() = getRootLayout()
    override fun webViewContainer(): View = getFullScreenLoading()

    /** The screen's binding (ViewModelScreenFragment's): its root. */
    override fun getRoot(): View = getRootLayout()
}

/** The registration layout's views, found by RegistrationFragmentBindingImpl.inflate (in its order). */
class RegistrationLayoutBinding(
    val root: ConstraintLayout,
    val emailEditText: TextInputEditText,
    emailHint: DescriptionHolder,
    val emailTextInputLayout: TextInputLayout,
    val fullScreenLoading: ConstraintLayout,
    val passwordEditText: TextInputEditText,
    passwordHint: DescriptionHolder,
    val passwordTextInputLayout: TextInputLayout,
    val agreementCheckBox: MaterialCheckBox,
    val registrationAgreementText: TextView,
    val blockingView: View,
    val registrationButton: MaterialButton,
    val haveAccButton: TextView,
    val header: TextView,
    val loadingProgressBar: SpinKitView,
    val socLoginCloseImageButton: ImageView,
    val socLoginLoadingImage: ImageView,
    val socLoginLoadingProgressBar: ProgressBar,
    val socLoginLoadingText: TextView,
    val socLoginLoggedProgressBar: SpinKitView,
    val socialGoogleButton: MaterialButton,
) {
    /** The e-mail's and the password's hint cards with their texts. */
    val emailHint: HintViewHolder = HintViewHolder.bind(emailHint.root)
    val passwordHint: HintViewHolder = HintViewHolder.bind(passwordHint.root)
}

// The registration screen's names for its views (AbstractSocialRegisterFragment's).
/** The header (the highlighted title). */
val RegistrationFragmentBinding.titleView: TextView get() = getHeader()
/** The consent text with its legal links. */
val RegistrationFragmentBinding.subtitleView: TextView get() = getRegistrationAgreementText()
val RegistrationFragmentBinding.agreementCheckBox: MaterialCheckBox get() = getAgreementCheckBox()
/** The e-mail's hint card (shown with the field's error). */
val RegistrationFragmentBinding.fieldView: View get() = getEmailHintRoot()
val RegistrationFragmentBinding.fieldLayout: TextInputLayout get() = getEmailTextInputLayout()
/** The register button. */
val RegistrationFragmentBinding.submitButton: MaterialButton get() = getRegistrationButton()
/** The Google sign-in button. */
val RegistrationFragmentBinding.secondaryView: View? get() = getSocialGoogleButton()
/** The register button's progress. */
val RegistrationFragmentBinding.progressView: View get() = getLoadingProgressBar()
/** The view over the form that blocks its taps while the registration runs. */
val RegistrationFragmentBinding.captchaView: View get() = getBlockingView()
/** The consent box's error text (the layout's view under the consent). */
val RegistrationFragmentBinding.agreementErrorTextView: TextView
    get() = getRootLayout().findViewById<TextView>(R.id.registration_agreement_error_text)!!

/** The registration screen's agreement provider: the terms' formatter (TermsTextFormatter). */
typealias HighlightedResourcesProvider = HighlightedAgreementProvider

/** A screen's view provider under the registration screen's name. */
typealias BaseBindingProvider = BindingProvider

// The registration screen's view-model lazy's producers (SocialAuthViewModel.createViewModel).
typealias ReceiverProvider = ViewModelFactoryProducer
typealias OwnerProducer = ViewModelOwnerProducer
typealias OwnerLazyInitializer = ProducerInvoker

/** Shows [text] with its clickable parts working. */
fun TextView.setClickableText(text: CharSequence) {
    this.text = text
    movementMethod = LinkMovementMethod.getInstance()
}

/** Runs [block] while [owner] is at least [state] (again each time it gets there). */
suspend fun collectWhenStarted(owner: LifecycleOwner, state: Lifecycle.State, block: suspend CoroutineScope.() -> Unit) =
    owner.repeatOnLifecycle(state, block)

/** Hides the soft keyboard from the screen's view. */
fun AbstractSocialRegisterFragment.hideKeyboard() {
    val view = view ?: return
    (requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        .hideSoftInputFromWindow(view.windowToken, 0)
}

/** Takes the e-mail's error hint off before a new attempt. */
fun AbstractSocialRegisterFragment.clearHints() = hideInputError()

/** The Google sign-in: the stand-in never signs in, so the button starts nothing. */
val AbstractSocialRegisterFragment.startSocialLogin: (() -> Unit)? get() = null

/** The registration's request runs: the form waits with the button's progress. */
fun AbstractSocialRegisterFragment.onStartEnabled() = render(true)

/** The registration's request is over: the form is back. */
fun AbstractSocialRegisterFragment.onStartDisabled() = render(false)

// The registration form's state as the registration screen reads it.
/** Whether the consent box is checked. */
val BaseRegistrationViewModel.checkboxCheckedState: StateFlow<Boolean> get() = checkboxError
/** True while the consent fails its check (the box left unchecked at a submit). */
val BaseRegistrationViewModel.checkboxValidState: Flow<Boolean> get() = checkboxValidationError.map { it != ValidationSuccess }
/** Whether the registration's request runs. */
val RegistrationViewModel.submitValidState: StateFlow<Boolean> get() = isLoading

/** The consent box was tapped. */
fun BaseRegistrationViewModel.onCheckBoxLabelClick(isChecked: Boolean) = setCheckboxChecked(isChecked)

/** The password field's text, after each edit. */
fun BaseRegistrationViewModel.onPasswordChanged(password: String) {
    passwordValidatorUseCase.input = password
    passwordValidatorUseCase.isEmpty = password.isEmpty()
}

// The consent text's five links, in the agreement text's order (TermsTextFormatter.createTermsText).
/** The platform's terms and conditions. */
fun RegistrationViewModel.acceptCardholderConsent() = openPlatformTerms()
/** The platform's privacy policy. */
fun RegistrationViewModel.acceptSignUpConsentStatementAuction() = openPlatformPolicy()
/** The robot's terms and conditions. */
fun RegistrationViewModel.acceptPrivacyPolicy() = openOurTerms()
/** The robot's privacy policy. */
fun RegistrationViewModel.acceptCollectionStatement() = openOurPrivacy()
/** The public offer. */
fun RegistrationViewModel.acceptTermsOfService() = openPublicOffer()

/** Finds a child view by its id (androidx's ViewBindings.findChildViewById) as a plain view. */
object ChildViewFinder {
    fun findChildViewById(view: View, id: Int): View? = androidx.viewbinding.ViewBindings.findChildViewById(view, id)
}
