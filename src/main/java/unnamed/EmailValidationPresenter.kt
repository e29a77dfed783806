package unnamed

import com.api.feature.analytics.reporters.ReporterApi

/**
 * Adds nothing of its own; every dependency is passed unchanged and in the same order to
 * PresenterBase, which does all the work.
 */
class EmailValidationPresenter(
    emailValidationUseCase: EmailValidationUseCase,
    shouldCleanProvider: AssetFlagsState,
    reporter: ReporterApi,
    showAlertDialogUseCase: ShowAlertDialogUseCase,
    initializeExecutorUseCase: InitializeExecutorUseCase,
    userRepository: UserRepository,
    authCallbacks: AuthCallbacks,
    experimentsProviderApi: ExperimentsProviderApi
) : PresenterBase(
    emailValidationUseCase,
    shouldCleanProvider,
    reporter,
    showAlertDialogUseCase,
    initializeExecutorUseCase,
    userRepository,
    authCallbacks,
    experimentsProviderApi
)

/** The forgot-password screen's view model (the e-mail presenter the view model factory maps). */
typealias ForgotPasswordViewModel = EmailValidationPresenter
