/*
 * Extends the captcha base fragment with the registration form's agreement checkbox, consent links
 * and submit button. Most hooks call their base version first and then bind views to the
 * RegistrationViewModel, which is obtained by casting the base view model; onAction and
 * dismissCaptcha do not call a base version. observeState collects four view-model flows on the
 * view lifecycle owner's scope, each through collectWhenStarted with STARTED. Every access goes
 * through viewModel!!, so these hooks need a non-null RegistrationViewModel whenever they run.
 */
package unnamed

import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import androidx.lifecycle.Lifecycle.State as LifecycleState

abstract class AbstractSocialRegisterFragment(
    bindingProvider: RegistrationFragmentBinding,
    private val resourceProvider: ResourceProvider,
    socialLoginWithWebView: SocialLoginWebView,
    socialLoginLoadingUseCase: SocialLoginLoadingUseCase,
    activityOnBackPressedProvider: ActivityOnBackPressedProvider,
    private val highlightedAgreementProvider: HighlightedResourcesProvider,
    socialRegisterWithWebView: SocialLoginWebView,
    initializeCurrenciesGroupViewUseCase: InitializeCurrenciesGroupViewUseCase,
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
    /** The registration layout's views (the binding the subclass gives). */
    override val binding = bindingProvider

    /** The registration form's view model (the subclass's lazy gives it). */
    override val viewModel: RegistrationViewModel?
        get() = super.viewModel as RegistrationViewModel?

    final override fun showMinLengthHint() {
        // The base hint runs first; the title and subtitle set below replace whatever it put in
        // those views.
        super.showMinLengthHint()
        binding.titleView.text =
            highlightedAgreementProvider.highlight(resourceProvider.getString(R.string.create_an_account_platform_tittle))
        // The five consent handlers are passed as bound function references, so a click on a link
        // calls the matching view-model method.
        binding.subtitleView.setClickableText(
            highlightedAgreementProvider.buildClickableText(
                viewModel!!::acceptCardholderConsent,
                viewModel!!::acceptSignUpConsentStatementAuction,
                viewModel!!::acceptPrivacyPolicy,
                viewModel!!::acceptCollectionStatement,
                viewModel!!::acceptTermsOfService,
            ),
        )
    }

    final override fun setupListeners() {
        super.setupListeners()
        // When checkboxCheckedState later sets isChecked to the same value, this listener does not
        // fire again, because CompoundButton notifies only on a real change.
        binding.agreementCheckBox.setOnCheckedChangeListener { _, isChecked ->
            viewModel!!.onCheckBoxLabelClick(isChecked)
        }
    }

    /**
     * The status is not read, so any EmailStatus shows the same hint on the main field.
     */
    final override fun onAction(fieldError: EmailStatus) {
        showErrorHint(binding.fieldView, binding.fieldLayout)
    }

    final override fun setupClickListener() {
        super.setupClickListener()
        binding.run {
            submitButton.setOnClickListener {
                hideKeyboard()
                // Old hints are cleared before onSubmit, so only hints from this submit stay
                // visible.
                clearHints()
                viewModel!!.onSubmit()
            }
            // The view is nullable, so a layout without it gets no listener, and a null
            // startSocialLogin makes the click do nothing.
            secondaryView?.setOnClickListener {
                startSocialLogin?.invoke()
            }
            // The have-an-account button: the login screen (the form's onLoginClick).
            getHaveAccButton().setOnClickListener { viewModel!!.onLoginClick() }
        }
    }

    final override fun dismissCaptcha(isLoading: Boolean) {
        with(binding) {
            // While loading, the progress view is shown and the button is blank and disabled.
            // Otherwise the progress view goes INVISIBLE and keeps its space, while captchaView
            // goes GONE.
            progressView.visibility = if (isLoading) View.VISIBLE else View.INVISIBLE
            submitButton.text = if (isLoading) "" else getString(R.string.register)
            submitButton.isEnabled = isLoading.not()
            captchaView.visibility = if (isLoading) View.VISIBLE else View.GONE
        }
    }

    final override fun observeState() {
        val state = LifecycleState.STARTED

        with(viewModel!!) {
            super.observeState()

            val checkedState = checkboxCheckedState
            val checkedOwner = viewLifecycleOwner
            checkedOwner.lifecycleScope.launch {
                collectWhenStarted(checkedOwner, state) {
                    checkedState.collect { checked -> binding.agreementCheckBox.isChecked = checked }
                }
            }

            val validState = checkboxValidState
            val validOwner = viewLifecycleOwner
            validOwner.lifecycleScope.launch {
                collectWhenStarted(validOwner, state) {
                    validState.collect { invalid -> binding.agreementErrorTextView.isVisible = invalid }
                }
            }
        }

        with(viewModel!!) {
            // The button is enabled only when both values are true: a valid form with an unchecked
            // box gives false. combine emits nothing until both flows have emitted once.
            val submitEnabledState = formScope.combine(checkboxCheckedState) { isFormValid, isCheckboxChecked ->
                isFormValid && isCheckboxChecked
            }
            val formOwner = viewLifecycleOwner
            formOwner.lifecycleScope.launch {
                collectWhenStarted(formOwner, state) {
                    submitEnabledState.collect { binding.submitButton.isEnabled = it }
                }
            }
        }

        with(viewModel!!) {
            val submitState = submitValidState
            val submitOwner = viewLifecycleOwner
            submitOwner.lifecycleScope.launch {
                collectWhenStarted(submitOwner, state) {
                    // Each emission of true calls onStartEnabled and each false calls
                    // onStartDisabled, so the latest value decides.
                    submitState.collect { if (it) onStartEnabled() else onStartDisabled() }
                }
            }
        }

        dispatchBackPress(false)
    }
}
