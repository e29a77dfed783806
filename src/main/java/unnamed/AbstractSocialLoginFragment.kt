/*
 * Abstract login screen on top of the captcha base fragment. Subclasses supply the login view
 * model through providePresenter, and createViewModel passes it to the base. The one binding is
 * handed out as its own binding, as a login binding and as a captcha binding. observeState first
 * checks the view model type, runs the base observation, then feeds the view model's state flow
 * into handleState while the view is at least STARTED, and finally records that state is observed.
 */
package unnamed

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.launch

abstract class AbstractSocialLoginFragment(
    bindingProvider: FragmentViewBinding,
    resourceProvider: ResourceProvider,
    socialLoginWithWebView: SocialLoginWebView,
    socialLoginLoadingUseCase: SocialLoginLoadingUseCase,
    activityOnBackPressedProvider: ActivityOnBackPressedProvider,
    socialRegisterWithWebView: SocialLoginWebView,
    val highlightedResources: HighlightedAgreementProvider,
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

    override val binding = bindingProvider

    val textResourceProvider = resourceProvider

    /** The screen's view model (the login screen view model) as the subclass gives it. */
    abstract fun providePresenter(): Lazy<LoginScreenViewModel>

    final override fun createViewModel(): Lazy<androidx.lifecycle.ViewModel>? = providePresenter()

    final override fun showMinLengthHint() {
        super.showMinLengthHint()
        // The base hint runs first, and then the title is replaced with the highlighted login
        // title string.
        binding.getTitleView().text = highlightedResources.highlight(textResourceProvider.context.getString(StringResources.log_in_account_platform_tittle))
    }

    final override fun onAction(fieldError: FieldError) {
        // The field error itself is not read; both the login and password inputs are marked
        // invalid whatever the error is.
        markInputsInvalid(binding.getLoginInput(), binding.getPasswordInput())
    }

    final override fun setupClickListener() {
        super.setupClickListener()

        with(binding) {
            getPrimaryButton().setOnClickListener { onPrimaryButtonClick() }

            getSecondaryButton().setOnClickListener { onSecondaryButtonClick() }

            getFooterView()?.setOnClickListener { onFooterClick() }
        }
    }

    final override fun dismissCaptcha(isLoading: Boolean) {
        with(binding) {
            // When isLoading is true the container is shown, the primary button is blanked and
            // disabled, and the spinner is shown. When it is false the container goes INVISIBLE
            // (not GONE), the button gets the log-in text and is enabled again, and the spinner is
            // GONE.
            getContainerView().visibility = if (isLoading.not()) View.INVISIBLE else View.VISIBLE
            val text = if (isLoading) "" else getString(StringResources.log_in)
            getPrimaryButton().setText(text)
            getPrimaryButton().isEnabled = isLoading.not()
            getSpinnerView().visibility = if (isLoading) View.VISIBLE else View.GONE
        }
    }

    final override fun observeState() {
        // Fails early when the view model is not a login view model.
        viewModel!! as LoginScreenViewModel
        super.observeState()
        val state = (viewModel!! as LoginScreenViewModel).state
        val owner = viewLifecycleOwner

        owner.lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and starts again when it returns,
            // so handleState is not called while the screen is stopped.
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                state.collect { handleState(it) }
            }
        }
        // This is set only after the collecting coroutine has been launched.
        setStateObserved(true)
    }

    fun getLoginViewBinding(): LoginViewBinding = binding

    final override fun getBindingProvider2(): CaptchaViewBinding = binding
}
