package unnamed

import androidx.lifecycle.viewModelScope
import com.api.core.backend.domain.models.requestModels.DuoAuthType
import com.api.core.backend.domain.models.resultModels.CommonError
import com.api.core.backend.domain.models.resultModels.ResultError
import com.api.feature.analytics.reporters.ReporterApi
import com.google.android.material.textfield.TextInputLayout
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/** What the login screen shows: the form, the login running, signed in, or the login refused. */
sealed interface LoginScreenState {
    /** The form waits for the user. */
    object Idle : LoginScreenState

    /** The login runs (the form's button shows its progress). */
    object Loading : LoginScreenState

    /** The login went through (the flow's last step has opened the next screen). */
    object SignedIn : LoginScreenState

    /** The login was refused with [error] (its dialog shown). */
    class Failed(val error: CommonError) : LoginScreenState
}

/** A login error's analytics data (LoginSuspendLambda2's ERROR_LOGIN event): the platform's code and the error's text. */
data class ErrorEventProperty(val platformCode: String, val text: String)

/**
 * The login screen's view model (LoginFragment's; no first-commit class holds its members: the
 * first commit's LoginViewModel is the login flow itself). Its screen's bases read it as the
 * registration form's view model (the e-mail field's text and checks), a hinted input's
 * ([HintViewModel]) and a web sign-in's ([SocialAuthModel]: the login page takes the back
 * presses); its own part is the screen's [state] and the login over [loginFlow], as the first
 * commit's login action reads it (LoginSuspendLambda2): the form checked first, then the flow;
 * a refusal other than a left two-factor step is reported (ERROR_LOGIN), shown in the login
 * error dialog and on the fields, and the socket executor started again.
 */
class LoginScreenViewModel(
    val loginFlow: BaseLoginViewModel,
    private val showLoginError: CommonErrorHandler,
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
    savedEmailProvider: SavedEmailProvider,
    /** The login flow's two-factor form (its request step asks for a code there). */
    private val getCodeIfNeededFromDuoAuthUseCase: RegisterAndLoginFormState,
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
    savedEmailProvider,
), HintViewModel, SocialAuthModel {

    private val _state = MutableStateFlow<LoginScreenState>(LoginScreenState.Idle)

    /** The screen's state (AbstractSocialLoginFragment hands each to handleState). */
    val state: StateFlow<LoginScreenState> = _state.asStateFlow()

    /** Set once the screen collects [state]. */
    var stateObserved = false

    private val _emailStatus = MutableSharedFlow<EmailStatus>(extraBufferCapacity = 1)
    private val _errorVisible = MutableStateFlow(false)
    private val _hintEvents = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    /** NOTVALID when the form's e-mail or password fails its check or the server refuses them (the fields marked). */
    override val emailStatus: Flow<EmailStatus> = _emailStatus
    override val errorVisible: Flow<Boolean> = _errorVisible
    override val hintEvents: Flow<Any?> = _hintEvents

    /** The login button: enabled while no login runs. */
    override val actionEnabled: Flow<Boolean> = isLoading.map { !it }

    /** The login page takes the screen's back presses. */
    override val backPressState: Flow<Boolean> = MutableStateFlow(true)

    init {
        // The login asks for a second factor's code (the form's primary state): the two-factor screen.
        viewModelScope.launch {
            getCodeIfNeededFromDuoAuthUseCase.primaryStateFlow.collect {
                if (it != DuoAuthType.NONE && isLoading.value) authorizationCallbacks.openDuoAuth()
            }
        }
    }

    override fun setText(text: String) {
        onEmailChanged(text)
        _errorVisible.value = false
    }

    override fun refresh() {
        _errorVisible.value = validator.checkInput() is NotValidFieldState
    }

    /**
     * The login button with the typed [email] and [password]: a form that fails its checks marks
     * the fields and sends nothing; else the login flow runs.
     */
    fun login(email: String, password: String) {
        setText(email)
        passwordValidatorUseCase.input = password
        passwordValidatorUseCase.isEmpty = password.isEmpty()
        if (!isFormValid()) {
            refreshValidation()
            _errorVisible.value = validator.validate() is NotValidFieldState
            _emailStatus.tryEmit(EmailStatus.NOTVALID)
            isLoading.value = false
            return
        }
        isLoading.value = true
        _state.value = LoginScreenState.Loading
        viewModelScope.launch {
            val result = loginFlow.startEmailLogin(email, password, null)
            if (result !is ResultError) {
                // The flow's last step has opened the next screen: the form stays waiting.
                _state.value = LoginScreenState.SignedIn
                return@launch
            }
            val error = result.error
            // A two-factor step the user left is no error to report or show.
            if (error !is CommonError.DuoAuthCanceled) {
                provideReporter().report(AnalyticsEvent.ERROR_LOGIN, ErrorEventProperty(error.platformCode, error.text))
                _emailStatus.tryEmit(EmailStatus.NOTVALID)
                showLoginError.handleError(error)
            }
            initializeExecutorUseCase()
            isLoading.value = false
            _state.value = LoginScreenState.Failed(error)
        }
    }

    /** The create-account button: the registration screen. */
    fun onCreateAccountClick() {
        authorizationCallbacks.router.navigateTo(authorizationCallbacks.screensProvider.screen(ScreenName.REGISTRATION.value), false)
    }

    /** The forgot-password link: its screen. */
    fun onForgotPasswordClick() {
        authorizationCallbacks.openForgetPassword()
    }
}

/** The activity's view-model factory keys the login screen's view model (LoginFragment's) under this name. */
typealias ConnectionViewModel = LoginScreenViewModel

private val AbstractSocialLoginFragment.loginScreen: LoginScreenViewModel
    get() = viewModel!! as LoginScreenViewModel

/** The login button: the typed e-mail and password to the view model. */
fun AbstractSocialLoginFragment.onPrimaryButtonClick() {
    loginScreen.login(binding.emailEditText().text.toString(), binding.passwordEditText().text.toString())
}

/** The create-account button. */
fun AbstractSocialLoginFragment.onSecondaryButtonClick() = loginScreen.onCreateAccountClick()

/** The forgot-password link. */
fun AbstractSocialLoginFragment.onFooterClick() = loginScreen.onForgotPasswordClick()

/** Shows [state]: the form waits (its button's progress) while the login runs and once it went through. */
fun AbstractSocialLoginFragment.handleState(state: LoginScreenState) {
    render(state is LoginScreenState.Loading || state is LoginScreenState.SignedIn)
}

/** Records that the screen collects its view model's state. */
fun AbstractSocialLoginFragment.setStateObserved(observed: Boolean) {
    loginScreen.stateObserved = observed
}

/** Puts each of [inputs] in its error state (a blank error: the screen's hint tells the rest). */
fun markInputsInvalid(vararg inputs: TextInputLayout) {
    inputs.forEach { it.error = " " }
}
