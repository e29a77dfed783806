package unnamed

import androidx.fragment.app.viewModels

/**
 * Keeps only the factory; the binding and back-press handler go to the base class.
 */
class ForgotPasswordFragment(
    private val viewModelFactory: ViewModelFactory,
    bindingProvider: ForgotPasswordView,
    activityOnBackPressedProvider: OnBackPressedHandler,

    ) : AbstractForgotPasswordFragment(
    bindingProvider,
    activityOnBackPressedProvider
) {

    // Builds a new view model lazy on every call
    override fun providePresenter(): Lazy<ForgotPasswordViewModel> = viewModels<ForgotPasswordViewModel> { viewModelFactory }

}

/** The forgot-password screen under the name the registration's controller opens it by (the FORGET_PASSWORD route). */
typealias SocialRegisterViewModelProvider = ForgotPasswordFragment
