package unnamed

import com.api.feature.analytics.reporters.ReporterApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map

/**
 * Forwards every argument, in the same order, to RegistrationViewModel. The email and password
 * validators share the type ValidationUseCase, so swapping them still compiles but inverts which
 * field each one checks.
 */
class RegistrationFormViewModel(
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
) : RegistrationViewModel(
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
), HintViewModel, SocialAuthModel {

    private val _errorVisible = MutableStateFlow(false)

    // The registration screen's bases read the form as a hinted input's (its e-mail field) and a
    // web sign-in's (the registration page takes the back presses).
    private val _emailStatus = MutableSharedFlow<EmailStatus>(extraBufferCapacity = 1)

    /** NOTVALID when the form's e-mail fails its check at a submit (the screen shows the e-mail's error hint). */
    override val emailStatus: Flow<EmailStatus> = _emailStatus
    override val errorVisible: Flow<Boolean> = _errorVisible
    override val hintEvents: Flow<Any?> = MutableSharedFlow()

    /** The register button: enabled while no registration runs. */
    override val actionEnabled: Flow<Boolean> = isLoading.map { !it }

    /** The registration page takes the screen's back presses. */
    override val backPressState: Flow<Boolean> = MutableStateFlow(false)

    override fun setText(text: String) {
        onEmailChanged(text)
        _errorVisible.value = false
    }

    override fun refresh() {
        _errorVisible.value = validator.checkInput() is NotValidFieldState
    }

    /** The register button: the form checked, then the registration. */
    override fun onSubmit() {
        onRegisterClick()
        if (emailValidState.value is NotValidFieldState) _emailStatus.tryEmit(EmailStatus.NOTVALID)
    }
}
