/*
 * Base fragment for captcha screens that routes back presses to one of two web views and shows a
 * captcha dialog. Back presses come from two sources: the view model's backPressState flow,
 * collected while the view is started, and the activity-level handler installed by
 * setupBackPressCallback. Both sources end in dispatchBackPress, which picks a web view and
 * attaches a BackPressReceiver to its text changes. Subclasses supply the binding, the dismissal
 * behaviour and an optional override web view.
 */
package unnamed

import android.os.Bundle
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import com.api.core.backend.domain.models.resultModels.ResultError

import kotlinx.coroutines.launch

abstract class BaseCaptchaFragment(
    bindingProvider: BindingProvider2,
    resourceProvider: ResourceProvider,
    val socialLoginWithWebView: SocialLoginWebView,
    val socialLoginLoadingUseCase: SocialLoginLoadingUseCase,
    val activityOnBackPressedProvider: ActivityOnBackPressedProvider,
    val socialRegisterWithWebView: SocialLoginWebView,
    private val captchaDialogUseCase: CaptchaDialogUseCase,
) : BaseRegistrationFragment(bindingProvider, resourceProvider),
    CaptchaCallbacks {
    private val isEnabled = true

    override fun bindActions() {
        // The actions and input-field bindings differ only in the flag passed to dismissCaptcha:
        // false here, true in bindInputField.
        dismissCaptcha(false)
    }

    override fun bindInputField() {
        dismissCaptcha(true)
    }

    abstract fun dismissCaptcha(isSomeOtherFlow: Boolean)

    abstract fun getBindingProvider2(): BindingProvider2

    /**
     * A non-null result overrides the captcha-case choice in dispatchBackPress, and then neither
     * default web view is reset.
     */
    open fun getBackPressHandler(): SocialWebView? {
        return null
    }

    fun showCaptcha(
        dismissAction: () -> Unit,
        successAction: (String) -> Unit,
    ) {
        // The dialog goes into the child fragment manager, using the container id read from
        // getBindingProvider2() at call time; loading starts right after, and successAction
        // receives the token string.
        captchaDialogUseCase.showCaptcha(
            fragmentManager = childFragmentManager,
            containerId = getBindingProvider2().container.id,
            dismissAction = dismissAction,
        )
        captchaDialogUseCase.loadCaptcha(onTokenAction = successAction)
    }

    fun dispatchBackPress(isSafeCaptchaCase: Boolean) {
        if (!isEnabled) return

        val backPressViewModel = getBackPressHandler()
        // With no override, the captcha case resets the register web view and observes the login
        // one; otherwise the login one is reset and the register one is observed.
        val socialLoginWebView =
            when (backPressViewModel != null) {
                true -> getBackPressHandler()
                else -> {
                    if (isSafeCaptchaCase) {
                        socialRegisterWithWebView.resetWebView()
                        socialLoginWithWebView
                    } else {
                        socialLoginWithWebView.resetWebView()
                        socialRegisterWithWebView
                    }
                }
            }

        socialLoginWebView?.observeTextChanges(
            BackPressReceiver(
                this,
                socialLoginWebView ?: socialLoginWithWebView,
                socialLoginLoadingUseCase,
                lifecycleScope,
            ),
        )
    }

    final override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Throws if viewModel is null or is not a SocialAuthModel, because both the !! and the
        // cast fail hard.
        val backPressState = (viewModel!! as SocialAuthModel).backPressState
        val state = Lifecycle.State.STARTED
        val viewLifecycleOwner = viewLifecycleOwner
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection restarts each time the view lifecycle reaches STARTED and stops below it,
            // so flow events are dispatched only while the view is started.
            viewLifecycleOwner.repeatOnLifecycle(state) {
                backPressState.collect {
                    dispatchBackPress(it)
                }
            }
        }

        showMinLengthHint()
        setupListeners()
        observeState()
    }

    override fun onReceivedError(
        request: WebResourceRequest,
        errorResponse: WebResourceResponse,
    ) {
        // No op.
    }

    override fun onError(
        error: ResultError,
        email: String,
        isSafeCaptchaCase: Boolean,
    ) {
        // No op.
    }

    final override fun setupBackPressCallback() {
        // Assigning replaces any handler set earlier on the same provider.
        activityOnBackPressedProvider.onBackPressed = {
            observeBackPressCallback(activityOnBackPressedProvider) {
                dispatchBackPress(it)
            }
        }
        lifecycleScope.launch {
            socialLoginLoadingUseCase.setLoading(false)
        }
    }

    final override fun onBackPressedCleared() {
        // Clearing the handler detaches this fragment before captcha observation starts.
        activityOnBackPressedProvider.onBackPressed = null
        lifecycleScope.launch {
            observeCaptcha(activityOnBackPressedProvider)
        }
    }
}
