/*
 * Drives a screen that switches between registration and login, adding a login-mode state to the
 * registration view model. The mode lives in _state, which starts at REGISTRATION and is read
 * through state; onStart moves it to TRANSITIONING_TO_LOGIN when an account is already selected.
 * Submit and retry both go through sendResult, which launches SendResultTask with the saved-email
 * flag always set. When saved-email mode is turned off, setSavedEmailMode swaps the typed email
 * and password with copies kept in the email and password fields.
 */
package unnamed

import com.api.feature.analytics.reporters.ReporterApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn

abstract class RobotLegalLinksPresenter(
    emailValidationUseCase: ValidationUseCase,
    passwordValidationUseCase: ValidationUseCase,
    checkboxValidationUseCase: CheckboxValidationUseCase,
    registerUseCase: RegisterUseCase,
    appData: AppDataRepository,
    reporter: ReporterApi,
    baseRegistrationCallback: BaseRegistrationCallback,
    shouldCleanProvider: ShouldCleanProvider,
    successRegisterUseCase: SuccessRegisterUseCase,
    authorizationCallbacks: AuthorizationCallbacks,
    savedEmailProvider: SavedEmailProvider,
    showErrorUseCase: ShowErrorUseCase,
    @JvmField val getCodeIfNeededFromDuoAuthUseCase: GetCodeIfNeededFromDuoAuthUseCase,
    successLoginUseCase: SuccessLoginUseCase,
    @JvmField val loginUseCase: BaseLoginViewModel,
    @JvmField val selectedAccountProvider: SelectedAccountProvider,
    registerDialogsManager: RegisterDialogsManager,
    initializeExecutorUseCase: InitializeExecutorUseCase,
    @JvmField val showLoginErrorDialogUserCase: ShowLoginErrorDialogUseCase,
    events: EventsFlowsProvider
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
    events,
    shouldCleanProvider,
    authorizationCallbacks,
    savedEmailProvider
) {

    // Stashed values of the fields while the other mode is shown
    @JvmField
    var password = ""

    /**
     * Holds the email from the other mode, swapped with emailInput's value in setSavedEmailMode.
     */
    @JvmField
    var email = ""

    /**
     * Starts at REGISTRATION, and onStart may set it to TRANSITIONING_TO_LOGIN.
     */
    @JvmField
    val _state = MutableStateFlow(LoginAction.REGISTRATION)

    /**
     * Wraps _state for readers outside this class.
     */
    @JvmField
    val state: ReadOnlyStateHolder<LoginAction> = ReadOnlyStateHolder(_state)

    init {
        // Shares whether the screen is in login mode within the view model scope, starting from false.
        state.map { it == LoginAction.LOGIN }.stateIn(
            ViewModelScopes.viewModelScope(this),
            SharingStarted.Eagerly,
            false
        )
    }

    /**
     * Submit and retry differ only in needRegister, which is true here and false in onRetry.
     */
    final override fun onSubmit() {
        sendResult(needRegister = true, isSavedEmail = true)
    }

    final override fun onRetry() {
        sendResult(needRegister = false, isSavedEmail = true)
    }

    final override fun provideReporter(): ReporterApi {
        return reporter
    }

    /**
     * Runs ObserveStateTask in the view model scope on Dispatchers.IO, while the other launches
     * here pass no dispatcher.
     */
    final override fun observeState() {
        CoroutineLauncher.launch(
            ViewModelScopes.viewModelScope(this),
            Dispatchers.IO,
            null,
            ObserveStateTask(this, null),
            2
        )
    }

    /**
     * Calls the base onStart first, then launches the collect and launch tasks, and only then
     * checks the selected account.
     */
    final override fun onStart() {
        super.onStart()
        CoroutineLauncher.launchInViewModel(this, StartCollectTask(this, null))
        CoroutineLauncher.launch(ViewModelScopes.viewModelScope(this), null, null, StartLaunchTask(this, null), 3)
        // Reads the flow's current value once, so a later change to the selected account does not
        // change the mode here.
        if (selectedAccountProvider.selectedFlow.value) {
            _state.value = LoginAction.TRANSITIONING_TO_LOGIN
        }
    }

    /**
     * The flag is reset before clearFields runs, so one set flag clears the fields once;
     * super.onCleared runs last in both cases.
     */
    final override fun onCleared() {
        // The cast throws ClassCastException if the provider is any other ShouldCleanProvider
        // implementation.
        val provider = shouldCleanProvider as ShouldCleanProviderImpl
        if (provider.shouldClean) {
            provider.shouldClean = false
            clearFields()
        }
        super.onCleared()
    }

    /**
     * Returns as soon as SendResultTask is launched, and the task receives the flags in the order
     * isSavedEmail, needRegister.
     */
    fun sendResult(needRegister: Boolean, isSavedEmail: Boolean) {
        CoroutineLauncher.launch(
            ViewModelScopes.viewModelScope(this),
            null,
            null,
            SendResultTask(this, isSavedEmail, needRegister, null),
            3
        )
    }

    /**
     * Runs HandleEventTask on Dispatchers.IO and replaces any finished result with Unit, so
     * callers never see the task's own value.
     */
    final override suspend fun handleEvent(event: ViewEvent): Any {
        val result = CoroutineLauncher.withContext(Dispatchers.IO, HandleEventTask(this, event, null))
        // Hands the suspension marker back while the block is still running
        return if (result !== CoroutineState.COROUTINE_SUSPENDED) Unit else result
    }

    /**
     * Reports ENTER_WRONG_ACCOUNT with 1 and REGISTRATED with false, passing true as the last
     * argument each time.
     */
    final override fun onEventHandled() {
        reporter.report(ReportEvent.ENTER_WRONG_ACCOUNT, 1, true)
        reporter.report(ReportEvent.REGISTRATED, false, true)
    }

    companion object {
        /**
         * Launches SavedEmailModeTask and then updates the fields directly, and both branches set
         * emailValidState to ValidationSuccess.
         */
        @JvmStatic
        fun setSavedEmailMode(
            presenter: RobotLegalLinksPresenter,
            savedEmailMode: Boolean,
        ) {
            CoroutineLauncher.launch(
                ViewModelScopes.viewModelScope(presenter),
                null,
                null,
                SavedEmailModeTask(presenter, null),
                3
            )
            val error = ValidationSuccess
            val uiState = presenter.emailValidState
            val textFieldValue = presenter.emailInput

            // Turning saved-email mode on drops the typed email instead of keeping it, so only
            // turning it off swaps values.
            if (savedEmailMode) {
                uiState.value = error
                textFieldValue.value = ""
            } else {
                // Swap the entered credentials with the stashed ones
                val passwordFlow = presenter.passwordValidatorUseCase
                // For example, typed E1/P1 with kept E2/P2 becomes typed E2/P2 with kept E1/P1,
                // and a second call restores the first state.
                val tempPassword = passwordFlow.input
                val tempEmail = textFieldValue.value
                passwordFlow.input = presenter.password
                textFieldValue.value = presenter.email
                presenter.password = tempPassword
                presenter.email = tempEmail
                // Resets both email error holders so the swapped-in email shows no leftover
                // validation error.
                presenter.emailValidError.value = error
                uiState.value = error
            }
        }
    }
}

/** The registration view model base under the name the registration controller extends. */
typealias RegisterViewModelBase = RobotLegalLinksPresenter
