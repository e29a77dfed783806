package unnamed

import com.api.core.backend.domain.models.resultModels.CommonError

class AuthErrorDialogHandler(
    val showAlertDialogUseCase: ShowAlertDialogUseCase,
    @JvmField val registrationCallback: RegistrationCallback,
    @JvmField val appDataRepository: AppDataRepository,
) : CommonErrorHandler {

    /**
     * Each message is built once, on first use, and then reused for every later error of that
     * kind.
     */
    private val timeoutMessage by lazy(ErrorProvider(this, 6))
    private val notWebSocketMessage by lazy(ErrorProvider(this, 0))
    private val restrictedCountryMessage by lazy(ErrorProvider(this, 5))
    private val duoAuthInvalidCodeMessage by lazy(ErrorProvider(this, 2))
    private val incorrectCredentialsMessage by lazy(ErrorProvider(this, 3))
    private val tooManyRequestsMessage by lazy(ErrorProvider(this, 4))
    private val duoAuthBlockedMessage by lazy(ErrorProvider(this, 1))

    override suspend fun handleError(e: CommonError) {
        // Branch order does not matter because each branch matches a distinct error subtype;
        // anything unmatched falls through to the generic message.
        val errorMessage: AlertMessage = when (e) {
            is CommonError.TimeoutException -> timeoutMessage as AlertMessage
            is CommonError.NotWebSocketConnection -> notWebSocketMessage as AlertMessage
            is CommonError.RestrictedCountry -> restrictedCountryMessage as AlertMessage
            is CommonError.DuoAuthInvalidCode -> duoAuthInvalidCodeMessage as TextAlertMessage
            is CommonError.IncorrectCredentials -> incorrectCredentialsMessage as AlertMessage
            is CommonError.TooManyRequests -> tooManyRequestsMessage as FunctionCallWrapper
            is CommonError.DuoAuthBlocked -> duoAuthBlockedMessage as TextAlertMessage
            else -> {
                // Only unexpected errors show the server's text.
                val text = if (e.code == CommonError.Codes.UnexpectedError.value) e.text else null
                // For any other code the text is null, so only the generic description is shown.
                TextAlertMessage(Strings.login_failed_description, text)
            }
        }

        // Every error reaches the dialog exactly once, including unknown ones.
        showAlertDialogUseCase(errorMessage, null, null)
    }
}

/** The login error dialog under the names the registration controller and its base take it by. */
typealias ShowLoginErrorDialogUseCase = AuthErrorDialogHandler
typealias ShowLoginErrorDialogUseCaseApi = AuthErrorDialogHandler

/** Shows what a request's error means to the user. */
interface CommonErrorHandler {
    suspend fun handleError(e: CommonError)
}

/** The login error dialog under the name the combined auth screen's error task casts it to. */
typealias ShowLoginErrorDialogUseCaseImpl = AuthErrorDialogHandler
