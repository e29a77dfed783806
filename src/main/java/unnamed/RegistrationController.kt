/*
 * Builds a registration view model by passing each collaborator straight to RegisterViewModelBase
 * by named argument and adds no logic of its own. The only dependency it keeps itself is
 * showAlertDialogUseCase, exposed as a public read-only property.
 */
package unnamed

import com.api.feature.analytics.reporters.ReporterApi

/**
 * Every argument except showAlertDialogUseCase is a plain constructor parameter, so it is
 * reachable later only through whatever the base class stores. showLoginErrorDialogUserCaseApi is
 * handed on under the base's showLoginErrorDialogUserCase name. A new dependency must be added
 * both to this parameter list and to the base-class argument list.
 */
class RegistrationController(
    emailValidationUseCase: ValidationUseCase,
    passwordValidationUseCase: ValidationUseCase,
    checkboxValidationUseCase: CheckboxValidationUseCase,
    registerUseCase: RegisterUseCase,
    appData: TokenUseCoordinator,
    reporter: ReporterApi,
    baseRegistrationCallback: BaseRegistrationCallback,
    shouldCleanProvider: ShouldCleanProvider,
    successRegisterUseCase: SuccessRegisterUseCaseImpl,
    authorizationCallbacks: RegistrationFlowController,
    savedEmailProvider: SavedEmailProvider,
    showErrorUseCase: ShowErrorUseCase,
    getCodeIfNeededFromDuoAuthUseCase: RegisterAndLoginFormState,
    successLoginUseCase: SuccessLoginUseCase,
    loginUseCase: BaseLoginViewModel,
    selectedAccountProvider: SelectedAccountProvider,
    showLoginErrorDialogUserCaseApi: ShowLoginErrorDialogUseCaseApi,
    registerDialogsManager: ErrorDialogPresenter,
    initializeExecutorUseCase: InitializeExecutorUseCase,
    val showAlertDialogUseCase: ShowAlertDialogUseCase,
    events: LoginFormState,
) : RegisterViewModelBase(
    emailValidationUseCase = emailValidationUseCase,
    passwordValidationUseCase = passwordValidationUseCase,
    checkboxValidationUseCase = checkboxValidationUseCase,
    registerUseCase = registerUseCase,
    appData = appData,
    reporter = reporter,
    baseRegistrationCallback = baseRegistrationCallback,
    shouldCleanProvider = shouldCleanProvider,
    successRegisterUseCase = successRegisterUseCase,
    authorizationCallbacks = authorizationCallbacks,
    savedEmailProvider = savedEmailProvider,
    showErrorUseCase = showErrorUseCase,
    getCodeIfNeededFromDuoAuthUseCase = getCodeIfNeededFromDuoAuthUseCase,
    successLoginUseCase = successLoginUseCase,
    loginUseCase = loginUseCase,
    selectedAccountProvider = selectedAccountProvider,
    registerDialogsManager = registerDialogsManager,
    initializeExecutorUseCase = initializeExecutorUseCase,
    showLoginErrorDialogUserCase = showLoginErrorDialogUserCaseApi,
    events = events,
)
