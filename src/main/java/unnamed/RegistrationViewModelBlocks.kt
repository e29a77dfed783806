package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** A registration analytics event's parameters: the error's code (empty when not sent) and text. */
data class RegistrationEvent(val issueType: String, val issueComment: String)

/** The document a legal-link event is about. */
data class DocumentParam(val document: String)

/** The e-mail a Google sign-in gave, [EMPTY] before one. */
@JvmInline
value class Email(val value: String) {
    companion object {
        val EMPTY = Email("")
    }
}

/** Why a registration failed: [type] picks the error dialog, [message] is the server's text. */
data class RegisterError(val type: RegisterErrorType, val message: String? = null)

/**
 * The registration's error kinds: the ones the registration screen acts on, each with its dialog
 * (a VPN in the way: the VPN dialog, try again; the e-mail is taken: log in; our server failed:
 * an error to try again, sign in), the other dialogs' (no host, an unknown error with the server's
 * text, a failed e-mail check, no internet, an expired card date), and the screen's state before
 * any ([Initial]).
 */
enum class RegisterErrorType {
    Initial, UnknownHostException, Unknown, EmailCheckError, NoInternet,
    ExpirationDatePassed, VPN, EMAIL, OUR_SERVER_ERROR
}

/** A password error to show under the password field. */
data class PasswordError(val message: String)

/** The registration form's submit state: filled in, no e-mail error text, the e-mail valid. */
class EmailErrorCombineLambda(private val kind: Int, completion: Continuation<*>?) :
    suspend (Boolean, String, ValidationResult) -> Boolean {
    override suspend fun invoke(filled: Boolean, errorText: String, validation: ValidationResult): Boolean =
        filled && errorText.isEmpty() && validation == ValidationSuccess
}

/**
 * Launched at construction: the connection the registration needs ([BaseRegistrationViewModel.initializeExecutor]).
 * The base launches it before the subclass has set its fields (its use case): the hook runs on the
 * main queue's next turn, once the construction is over.
 */
class InitialLaunchLambda(private val viewModel: BaseRegistrationViewModel, completion: Continuation<*>?) :
    Function2<CoroutineScope, Continuation<Unit>, Any?> {
    private val body: suspend CoroutineScope.() -> Unit = { withContext(Dispatchers.Main) { viewModel.initializeExecutor() } }

    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        body.startCoroutineUninterceptedOrReturn(scope, continuation)
}

/**
 * The e-mail is validated once typing pauses (1500 ms): the text becomes the validator's input
 * and its result the field's state.
 */
class DelayedActionLambda(private val viewModel: BaseRegistrationViewModel, completion: Continuation<*>?) :
    Function2<CoroutineScope, Continuation<Unit>, Any?> {
    @OptIn(FlowPreview::class)
    private val body: suspend CoroutineScope.() -> Unit = {
        viewModel.emailInput.debounce(1500L).collect { text ->
            viewModel.validator.input = text
            viewModel.validator.isEmpty = text.isEmpty()
            viewModel.emailValidState.value = viewModel.validator.checkInput()
        }
    }

    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        body.startCoroutineUninterceptedOrReturn(scope, continuation)
}

/** Each password error sent to the form becomes the text shown under the password field. */
class FetchCoroutine(private val viewModel: BaseRegistrationViewModel, completion: Continuation<*>?) :
    Function2<CoroutineScope, Continuation<Unit>, Any?> {
    private val body: suspend CoroutineScope.() -> Unit = {
        viewModel.passwordError.receiveAsFlow().collect { viewModel.passwordTextError.value = it.message }
    }

    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        body.startCoroutineUninterceptedOrReturn(scope, continuation)
}

/** The submit button is enabled while the form can be sent and the consent box is checked. */
class StateObserverLambda(private val viewModel: BaseRegistrationViewModel, completion: Continuation<*>?) :
    Function2<CoroutineScope, Continuation<Unit>, Any?> {
    private val body: suspend CoroutineScope.() -> Unit = {
        combine(viewModel.formScope, viewModel.checkboxCheckedError) { ready, checked -> ready && checked }
            .collect { viewModel.buttonEnabledError.value = it }
    }

    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        body.startCoroutineUninterceptedOrReturn(scope, continuation)
}
