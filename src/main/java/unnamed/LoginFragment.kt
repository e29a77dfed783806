/*
 * Supplies a login screen: the base social-login fragment receives the collaborators, and this
 * class only provides a ConnectionViewModel lazy whose instance comes from the injected factory
 * and is scoped to the fragment.
 */
package unnamed

import androidx.fragment.app.viewModels

/**
 * Only viewModelFactory is kept as a field; every other argument goes straight to the superclass
 * constructor.
 */
class LoginFragment(
    private val viewModelFactory: ViewModelFactory,
    bindingProvider: LoginBindingProvider,
    resourceProvider: ResourceProvider,
    socialLoginWithWebView: SocialLoginWebView,
    socialLoginLoadingUseCase: SocialLoginLoadingUseCase,
    activityOnBackPressedProvider: OnBackPressedHandler,
    socialRegisterWithWebView: SocialLoginWebView,
    highlightedResourcesProvider: HighlightedAgreementProvider,
    captchaDialogUseCase: CaptchaDialogUseCase,
) : AbstractSocialLoginFragment(
    bindingProvider,
    resourceProvider,
    socialLoginWithWebView,
    socialLoginLoadingUseCase,
    activityOnBackPressedProvider,
    socialRegisterWithWebView,
    highlightedResourcesProvider,
    captchaDialogUseCase,
) {

    // Builds a new view model lazy on every call
    override fun providePresenter(): Lazy<ConnectionViewModel> = viewModels<ConnectionViewModel> { viewModelFactory }

}
