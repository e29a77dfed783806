package unnamed

import com.api.feature.analytics.reporters.ReporterApi

/**
 * Forwards every argument, in the same order, to CoroutineScope3. The email and password
 * validators share the type ValidationUseCase, so swapping them still compiles but inverts which
 * field each one checks.
 */
class RegistrationViewModel2(
    emailValidationUseCase: ValidationUseCase,
    passwordValidationUseCase: ValidationUseCase,
    checkboxValidationUseCase: CheckboxValidationUseCase,
    registerUseCase: RegisterUseCase,
    appData: AppDataRepository,
    reporter: ReporterApi,
    baseRegistrationCallback: RegistrationCallback,
    showErrorUseCase: ShowErrorUseCase,
    initializeExecutorUseCase: InitializeExecutorUseCase,
    registerDialogsManager: RegisterDialogsManager,
    successRegisterUseCase: SuccessRegisterUseCase,
    successLoginUseCase: SuccessLoginUseCase,
    eventsFlowsProvider: LoginFormState,
    shouldCleanProvider: ShouldCleanProvider,
    authorizationCallbacks: RegistrationFlowController,
    savedEmailProvider: SavedEmailProvider
) : CoroutineScope3(
    emailValidationUseCase,
    passwordValidationUseCase,
    checkboxValidationUseCase,
    registerUseCase,
    appData,
    reporter,
    baseRegistrationCallback,
    showErrorUseCase,
    initializeExecutorUseCase,
    registerDialogsManager,
    successRegisterUseCase,
    successLoginUseCase,
    eventsFlowsProvider,
    shouldCleanProvider,
    authorizationCallbacks,
    savedEmailProvider
)
