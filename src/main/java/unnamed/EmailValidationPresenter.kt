package unnamed

import com.api.core.backend.domain.models.resultModels.ResultOk
import com.api.core.backend.repositories.user.models.common.CommonForgotPasswordRequest
import com.api.feature.analytics.reporters.ReporterApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

/**
 * The forgot-password screen's presenter: every dependency is passed unchanged and in the same
 * order to PresenterBase; its own part is the e-mail field (a [HintViewModel]) and the reset
 * request the screen's button sends.
 */
class EmailValidationPresenter(
    emailValidationUseCase: EmailValidationUseCase,
    shouldCleanProvider: ShouldCleanProviderImpl,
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
), HintViewModel {

    private val text = MutableStateFlow("")
    private val loading = MutableStateFlow(false)
    private val _emailStatus = MutableSharedFlow<EmailStatus>(extraBufferCapacity = 1)
    private val _errorVisible = MutableStateFlow(false)
    private val _hintEvents = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    /** NOTVALID when the server knows no account with the e-mail (the screen's hint card). */
    override val emailStatus: Flow<EmailStatus> = _emailStatus
    override val errorVisible: Flow<Boolean> = _errorVisible
    override val hintEvents: Flow<Any?> = _hintEvents

    /** The reset button: an e-mail typed and no request running. */
    override val actionEnabled: Flow<Boolean> = combine(text, loading) { typed, busy -> typed.isNotBlank() && !busy }

    /** Whether back presses are held (while the reset request runs). */
    val backPressState: StateFlow<Boolean> = loading

    /** Whether the reset request runs (the screen shows its progress). */
    val config: StateFlow<Boolean> = loading

    override fun setText(text: String) {
        this.text.value = text
        emailValidationUseCase.input = text
        emailValidationUseCase.isEmpty = text.isEmpty()
        _errorVisible.value = false
    }

    override fun refresh() {
        _errorVisible.value = emailValidationUseCase.checkInput() is NotValidFieldState
    }

    /**
     * The reset button: a malformed [email] shows the field's error and asks for it again; else
     * the reset request goes out (back held, progress shown): sent, the screen tells so; refused,
     * the e-mail's hint card shows.
     */
    fun onClickNext(email: String) {
        setText(email)
        if (emailValidationUseCase.validate() is NotValidFieldState) {
            _errorVisible.value = true
            _hintEvents.tryEmit(Unit)
            return
        }
        presenterScope.launch {
            loading.value = true
            val result = try {
                userRepository.forgotPassword(CommonForgotPasswordRequest(email, ""))
            } finally {
                loading.value = false
            }
            if (result is ResultOk<*>) {
                showErrorDialog(
                    title = StringResources.forgot_passsword_successfully_sent_title,
                    message = StringResources.forgot_passsword_successfully_sent_description,
                )
            } else {
                _emailStatus.emit(EmailStatus.NOTVALID)
            }
        }
    }
}

/** The forgot-password screen's view model (the e-mail presenter the view model factory maps). */
typealias ForgotPasswordViewModel = EmailValidationPresenter
