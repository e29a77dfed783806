/*
 * A base auth screen that drives a combined registration and login form through the shared binding
 * holder and a register view model. Hooks from the captcha base class call into it. bindActions
 * and bindInputField toggle a loading state. observeState starts collectors on the view model's
 * flows. The listener setup methods wire the buttons, the agreement checkbox and the motion
 * container back to this fragment. Each method that reads viewModel or binding asserts it
 * non-null, so these hooks must run only after both are set.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.motion.widget.MotionLayout
import java.util.concurrent.CopyOnWriteArrayList
import androidx.lifecycle.Lifecycle.State as LifecycleState

abstract class AbstractAuthFragment(
    @JvmField val bindingProvider: RegistrationAndLoginViewHolder,
    @JvmField val resourceProvider: ResourceProvider,
    socialLoginWithWebView: SocialLoginWebView,
    socialRegisterWithWebView: SocialLoginWebView,
    socialLoginLoadingUseCase: SocialLoginLoadingUseCase,
    activityOnBackPressedProvider: ActivityOnBackPressedProvider,
    initializeCurrenciesGroupViewUseCase: InitializeCurrenciesGroupViewUseCase,
    @JvmField val highlightedAgreementProvider: HighlightedAgreementProvider,
    captchaDialogUseCase: CaptchaDialogUseCase
) : BaseCaptchaFragment(
    bindingProvider,
    resourceProvider,
    socialLoginWithWebView,
    socialLoginLoadingUseCase,
    activityOnBackPressedProvider,
    socialRegisterWithWebView,
    captchaDialogUseCase
) {
    companion object {
        const val DEFAULT_FLAGS2 = 0
    }

    override fun bindActions() {
        // Enters the loading state: the blocking view shows, and both buttons lose their text and
        // become disabled.
        dismissCaptcha(true)
    }

    override fun bindInputField() {
        // Returns to the idle state, which restores the button labels and enables the buttons.
        dismissCaptcha(false)
    }

    // Switches the buttons and progress views between the loading and the idle state.
    override fun dismissCaptcha(boolean: Boolean) {
        val holder = bindingProvider
        val blockingView: View = holder.registrationAndLoginBlockingView()
        // With true, the blocking view is VISIBLE, both buttons are blank and disabled, and the
        // placeholder button is VISIBLE. With false, every one of these is reversed: INVISIBLE,
        // labelled, enabled and GONE.
        val notLoading = !boolean
        blockingView.visibility = if (notLoading) View.INVISIBLE else View.VISIBLE
        holder.registrationButton().text = if (boolean) "" else getString(StringResources.register)
        holder.registrationButton().isEnabled = notLoading
        holder.loginButton().text = if (!boolean) getString(StringResources.log_in) else ""
        holder.loginButton().isEnabled = notLoading
        holder.placeholderButton().visibility = if (!boolean) View.GONE else View.VISIBLE
    }

    /**
     * The given status is not read, so any email error shows the same hint on the email card and
     * its input layout.
     */
    override fun onAction(fieldError: EmailStatus) {
        val holder = bindingProvider
        showErrorHint(holder.emailCardView(), holder.emailTextInputLayout())
    }

    override fun observeState() {
        // The view model must be a RegisterViewModelBase, or this cast throws before super runs
        // and before any collector starts.
        val registerViewModel: BaseRegisterViewModel = viewModel!! as RegisterViewModelBase
        super.observeState()
        val checkboxCheckedState = registerViewModel.checkboxCheckedState
        val started = LifecycleState.STARTED
        val owner = viewLifecycleOwner
        // Each collector is launched in the view lifecycle's scope and handed the owner with
        // STARTED as its lifecycle state. Only the stateHolder collector below is given CREATED
        // instead.
        CoroutineLaunch.launch(
            LifecycleScopes.of(owner), null, null,
            CheckboxCheckedObserver(owner, started, checkboxCheckedState, null, this), 3
        )
        val checkboxValidState = registerViewModel.checkboxValidState
        val owner1 = viewLifecycleOwner
        CoroutineLaunch.launch(
            LifecycleScopes.of(owner1), null, null,
            CheckboxValidObserver(owner1, started, checkboxValidState, null, this), 3
        )
        val stateHolder = (viewModel!! as RegisterViewModelBase).stateHolder
        val created = LifecycleState.CREATED
        val owner2 = viewLifecycleOwner
        CoroutineLaunch.launch(
            LifecycleScopes.of(owner2), null, null,
            StateHolderObserver(owner2, created, stateHolder, null, this), 3
        )
        val formScope = (viewModel!! as RegisterViewModelBase).formScope
        val owner3 = viewLifecycleOwner
        CoroutineLaunch.launch(
            LifecycleScopes.of(owner3), null, null,
            FormScopeObserver(owner3, started, formScope, null, this), 3
        )
        val formViewModel: BaseRegisterViewModel = viewModel!! as RegisterViewModelBase
        val combiner = FormStateCombiner(2, null)
        // combine emits once both flows have produced a value, and again whenever either changes.
        // The observer therefore always gets the latest form scope paired with the latest checkbox
        // state.
        val combinedState = kotlinx.coroutines.flow.combine(formViewModel.formScope, formViewModel.checkboxCheckedState, combiner)
        val owner4 = viewLifecycleOwner
        CoroutineLaunch.launch(
            LifecycleScopes.of(owner4), null, null,
            CombinedStateObserver(owner4, started, combinedState, null, this), 3
        )
        val eventFlow = (viewModel!! as RegisterViewModelBase).eventFlow
        val owner5 = viewLifecycleOwner
        CoroutineLaunch.launch(
            LifecycleScopes.of(owner5), null, null,
            EventFlowObserver(owner5, started, eventFlow, null, this), 3
        )
    }

    override fun setupClickListener() {
        super.setupClickListener()
        val holder = bindingProvider
        // The integer tells the shared AuthClickListener which view was tapped: 0 is login, 1 is
        // registration, 2 is forgot password, and 3 and 4 are the two titles.
        holder.loginButton().setOnClickListener(AuthClickListener(this, 0))
        holder.registrationButton().setOnClickListener(AuthClickListener(this, 1))
        holder.loginForgotPasswordTextButton().setOnClickListener(AuthClickListener(this, 2))
        // binding is asserted non-null, so this must run while the view binding exists.
        val registrationTitle: View = holder.binding!!.registrationTitle
        registrationTitle.setOnClickListener(AuthClickListener(this, 3))
        val loginTitle: View = holder.binding!!.loginTitle
        loginTitle.setOnClickListener(AuthClickListener(this, 4))
    }

    override fun setupListeners() {
        super.setupListeners()
        val holder = bindingProvider
        holder.registrationAgreementCheckBox().setOnCheckedChangeListener(AgreementCheckedListener(this, 1))
        val group: ViewGroup = holder.registrationMotionContainer()
        val layout = group as MotionLayout
        val listener = MotionListener(this)
        // The MotionLayout's listener list may still be null, so it is created before the add to
        // avoid a null dereference. A copy-on-write list tolerates changes made during iteration.
        if (layout.mTransitionListeners == null) {
            layout.mTransitionListeners = CopyOnWriteArrayList()
        }
        layout.mTransitionListeners.add(listener)
    }

    override fun showMinLengthHint() {
        super.showMinLengthHint()
        val holder = bindingProvider
        val registrationHeader: TextView = holder.registrationHeader()
        // The resource provider must be a ContextResourceProvider, because its context is read
        // directly for the header titles.
        val contextResourceProvider = resourceProvider as ContextResourceProvider
        val registrationTitle = contextResourceProvider.context.getString(StringResources.create_an_account_platform_tittle)
        registrationHeader.text = highlightedAgreementProvider.highlight(registrationTitle)
        val loginHeader: TextView = holder.loginHeader()
        val loginTitle = contextResourceProvider.context.getString(StringResources.log_in_account_platform_tittle)
        loginHeader.text = highlightedAgreementProvider.highlight(loginTitle)
        val agreementText: TextView = holder.registrationAgreementText()
        // Each callback pairs the view model with an index from 17 to 21. They are passed in the
        // order 17, 18, 20, 19, 21, so the agreement builder's third slot gets 20 and its fourth
        // slot gets 19.
        val callback17 = ViewModelCallback(viewModel!!, 17)
        val callback18 = ViewModelCallback(viewModel!!, 18)
        val callback19 = ViewModelCallback(viewModel!!, 19)
        val callback20 = ViewModelCallback(viewModel!!, 20)
        TextViewLinks.setLinkText(
            agreementText,
            highlightedAgreementProvider.buildAgreementText(
                callback17,
                callback18,
                callback20,
                callback19,
                ViewModelCallback(viewModel!!, 21)
            )
        )
    }

    /**
     * bindingProvider serves as both the auth and the captcha screen binding, so both accessors
     * return the same holder.
     */
    override fun authScreenBinding(): AuthScreenBinding {
        return bindingProvider
    }

    override fun captchaScreenBinding(): CaptchaScreenBinding {
        return bindingProvider
    }
}
