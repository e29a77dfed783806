package unnamed

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import com.api.core.backend.domain.models.resultModels.CommonError
import com.api.core.backend.domain.models.resultModels.CommonResult
import com.api.core.backend.domain.models.resultModels.ResultError
import com.api.feature.analytics.reporters.ReporterApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

abstract class RegistrationViewModel(
    emailValidationUseCase: ValidationUseCase,
    passwordValidationUseCase: ValidationUseCase,
    checkboxValidationUseCase: CheckboxValidationUseCase,
    registerUseCase: RegisterUseCase,
    appData: AppDataRepository,
    reporter: ReporterApi,
    baseRegistrationCallback: BaseRegistrationCallback,
    val showErrorUseCase: ShowErrorUseCase,
    val initializeExecutorUseCase: InitializeExecutorUseCase,
    val registerDialogsManager: RegisterDialogsManager,
    successRegisterUseCase: SuccessRegisterUseCase,
    successLoginUseCase: SuccessLoginUseCase,
    eventsFlowsProvider: EventsFlowsProvider,
    val shouldCleanProvider: ShouldCleanProvider,
    val authorizationCallbacks: AuthorizationCallbacks,
    val savedEmailProvider: SavedEmailProvider,
) : BaseRegisterViewModel(
    emailValidationUseCase = emailValidationUseCase,
    passwordValidationUseCase = passwordValidationUseCase,
    checkboxValidationUseCase = checkboxValidationUseCase,
    registerUseCase = registerUseCase,
    appData = appData,
    reporter = reporter,
    baseRegistrationCallback = baseRegistrationCallback,
    successRegisterUseCase = successRegisterUseCase,
    successLoginUseCase = successLoginUseCase,
    events = eventsFlowsProvider,
) {

    val registrationReporter: ReporterApi = reporter

    /** Whether the e-mail registration's request is running. */
    val isLoading = MutableStateFlow(false)

    val googleSignInTempEmail: StateFlow<Email> = MutableStateFlow(
        Email.EMPTY
    ).asStateFlow()

    init {
        // The login's last step first tells whose user signed in: one not of ours is the handled
        // wrong-account event (as LoadStateCollector reads it).
        viewModelScope.launch {
            (successLoginUseCase as AppEventsHandlerBase).stateFlowHolder.collect { if (it == Ownership.NOT_OUR) onEventHandled() }
        }
        // The sign-in's last step (goToPlatform) announces all data loaded: the auth screens route on.
        viewModelScope.launch {
            events.passwordInput.receiveAsFlow().collect { if (it == AuthState.ALL_DATA_LOADED) authorizationCallbacks.checkRegistrationFlow() }
        }
    }

    suspend fun registerWithEmail(email: String, password: String) {
        // Registration failures are only reported, never rethrown; a non-error result does nothing
        // here.
        isLoading.value = true
        val result: CommonResult<*> = registerUseCase.register(email, password)
        isLoading.value = false
        if (result is ResultError) {
            val error = result.error
            // Reporting is moved onto viewModelScope so it is dropped if the view model is cleared
            // first.
            viewModelScope.launch {
                reportRegistrationError(error)
            }
        }
    }

    fun reportRegistrationError(error: CommonError) {
        provideReporter().report(
            AnalyticsEvent.ERROR_REGISTRATION,
            RegistrationEvent(
                issueType = error.code.takeIf {
                    //фильтруем значения которые не отдаем в аналитику
                    it != CommonError.Codes.UnexpectedError.value && it != CommonError.Codes.VPN.value
                }?.toString().orEmpty(),
                issueComment = error.text,
            )
        )
    }

    open fun onLoginClick() {
        val screen = authorizationCallbacks.screensProvider.screen(ScreenName.LOGIN.value)
        authorizationCallbacks.router.navigateTo(screen, false)
    }

    fun onRegisterClick() {
        // Executor initialization runs on its own and is not awaited, so registration below may
        // start before it finishes.
        viewModelScope.launch {
            initializeExecutor()
        }
        val isValid: Boolean
        // Field errors are shown whenever the agreement is unchecked, even if both fields are
        // valid.
        if (checkboxCheckedError.value) {
            if (isFormValid()) {
                isValid = true
            } else {
                refreshValidation()
                isValid = false
            }
        } else {
            refreshValidation()
            isValid = false
        }
        if (!isValid) {
            // Any invalid input clears the loading flag and stops before a request is made.
            isLoading.value = false
            return
        }
        // Values are read on the calling thread before switching to the background job.
        val email = emailInput.value
        val password = passwordValidatorUseCase.input
        // GlobalScope keeps the request running after this view model is cleared.
        GlobalScope.launch(Dispatchers.Default) {
            registerWithEmail(email, password)
        }
    }

    override fun onScreenResumed() {
        // The cast throws if a different ShouldCleanProvider implementation is passed in.
        val cleanProvider = shouldCleanProvider as ShouldCleanProviderImpl
        if (cleanProvider.shouldClean) {
            // The flag is reset before clearing so fields are cleared once per request.
            cleanProvider.shouldClean = false
            clearFields()
        }
        // an e-mail saved elsewhere is put into the input once and then forgotten
        val email = savedEmailProvider.email
        if (email != null) {
            emailInput.value = email
            savedEmailProvider.email = null
        }
    }

    override suspend fun initializeExecutor() {
        withContext(Dispatchers.IO) {
            initializeExecutorUseCase()
        }
    }

    final override suspend fun showRegisterError(error: RegisterError) {
        // VPN errors retry registration, EMAIL errors open the login screen, server errors open
        // sign-in; other types get a no-op action.
        val action: () -> Unit = when (error.type) {
            RegisterErrorType.VPN -> ::onRegisterClick
            RegisterErrorType.EMAIL -> ::onLoginClick
            RegisterErrorType.OUR_SERVER_ERROR -> ::onSignInClick
            else -> { {} }
        }
        registerDialogsManager.handleState(error, mutableStateOf(false), null, action)
    }

    open fun onSignInClick() {
        val screen = authorizationCallbacks.screensProvider.screen(ScreenName.LOGIN.value)
        authorizationCallbacks.router.navigateTo(screen, false)
    }

    final override fun clearFields() {
        super.clearFields()
        // The agreement box is unchecked and validation reset to valid so no stale errors show.
        checkboxCheckedError.value = false
        checkboxValidError.value = ValidationSuccess
    }

    override fun provideReporter(): ReporterApi = registrationReporter

    /** The form's submit button (the combined auth screen registers or logs in). */
    open fun onSubmit() {}

    /** The error dialog's retry. */
    open fun onRetry() {}

    /** The screen is started. */
    open fun onStart() {}

    /** An event the screen hands back once shown (the combined auth screen's wrong-account event). */
    open suspend fun handleEvent(event: ViewEvent): Any = Unit
}

/** The registration view model under the name its subclass RegistrationFormViewModel extends. */
typealias CoroutineScope3 = RegistrationViewModel
