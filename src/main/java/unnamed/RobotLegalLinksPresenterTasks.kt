package unnamed

import com.api.core.backend.domain.models.resultModels.CommonResult
import com.api.core.backend.domain.models.resultModels.ResultError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * The combined auth screen's form is observed as the registration form's is (the base's
 * observeState, which the screen's override replaces): the e-mail validated once typing pauses,
 * password errors to the field's text, the submit button enabled while the form can be sent.
 */
class ObserveStateTask(private val presenter: RobotLegalLinksPresenter, completion: Continuation<*>?) :
    Function2<CoroutineScope, Continuation<Unit>, Any?> {
    private val body: suspend CoroutineScope.() -> Unit = {
        launch { DelayedActionLambda(presenter, null).asBlock()(this) }
        launch { FetchCoroutine(presenter, null).asBlock()(this) }
        launch { StateObserverLambda(presenter, null).asBlock()(this) }
    }

    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        body.startCoroutineUninterceptedOrReturn(scope, continuation)
}

/** Started with the screen: each mode it shows (login, registration) is reported as that screen's event. */
class StartCollectTask(private val presenter: RobotLegalLinksPresenter, completion: Continuation<*>?) :
    Function2<CoroutineScope, Continuation<Unit>, Any?> {
    private val body: suspend CoroutineScope.() -> Unit = {
        presenter._state.collect(AuthFlowCallback(presenter, 0))
    }

    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        body.startCoroutineUninterceptedOrReturn(scope, continuation)
}

/**
 * Started with the screen: while the login asks for a second factor's code (the two-factor
 * requests of the duo-auth use case), the screen shows it is loading.
 */
class StartLaunchTask(private val presenter: RobotLegalLinksPresenter, completion: Continuation<*>?) :
    Function2<CoroutineScope, Continuation<Unit>, Any?> {
    private val body: suspend CoroutineScope.() -> Unit = {
        presenter.getCodeIfNeededFromDuoAuthUseCase.primaryStateFlow.collect(AuthFlowCallback(presenter, 1))
    }

    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        body.startCoroutineUninterceptedOrReturn(scope, continuation)
}

/**
 * The form's result sent: with [needRegister] and the screen in registration, the e-mail and
 * password register a new user (the registration's errors go to its dialogs); otherwise they log
 * in through the login flow, whose error shows the login error dialog. With [isSavedEmail] an
 * e-mail saved elsewhere (the saved-email provider's) is used in place of an empty field.
 */
class SendResultTask(
    private val presenter: RobotLegalLinksPresenter,
    private val isSavedEmail: Boolean,
    private val needRegister: Boolean,
    completion: Continuation<*>?,
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    private val body: suspend CoroutineScope.() -> Unit = {
        val typed = presenter.emailInput.value
        val saved = presenter.savedEmailProvider.email
        val email = if (isSavedEmail && typed.isEmpty() && saved != null) saved else typed
        val password = presenter.passwordValidatorUseCase.input
        val mode = presenter._state.value
        if (needRegister && (mode == LoginAction.REGISTRATION || mode == LoginAction.TRANSITIONING_TO_REGISTRATION)) {
            presenter.registerWithEmail(email, password)
        } else {
            presenter.isLoading.value = true
            val result: CommonResult<*> = presenter.loginUseCase.startEmailLogin(email, password, null)
            presenter.isLoading.value = false
            if (result is ResultError) {
                ShowLoginErrorTask(presenter, result.error).resume()
            }
        }
    }

    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        body.startCoroutineUninterceptedOrReturn(scope, continuation)
}

/**
 * The screen's event handled (the wrong account entered, as the presenter's onEventHandled
 * reports): the loading ends and the fields are cleared the next time the form is shown.
 */
class HandleEventTask(
    private val presenter: RobotLegalLinksPresenter,
    private val event: ViewEvent,
    completion: Continuation<*>?,
) : Function2<CoroutineScope, Continuation<Any?>, Any?> {
    private val body: suspend CoroutineScope.() -> Any? = {
        presenter.isLoading.value = false
        (presenter.shouldCleanProvider as ShouldCleanProviderImpl).shouldClean = true
        Unit
    }

    override fun invoke(scope: CoroutineScope, continuation: Continuation<Any?>): Any? =
        body.startCoroutineUninterceptedOrReturn(scope, continuation)
}

/**
 * Launched as the saved-email mode changes: the password error shown for the other mode is
 * cleared (the fields' validation states are reset by the switch itself).
 */
class SavedEmailModeTask(private val presenter: RobotLegalLinksPresenter, completion: Continuation<*>?) :
    Function2<CoroutineScope, Continuation<Unit>, Any?> {
    private val body: suspend CoroutineScope.() -> Unit = {
        presenter.passwordTextError.value = ""
    }

    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        body.startCoroutineUninterceptedOrReturn(scope, continuation)
}

/** A compiled block as the suspend function it is. */
@Suppress("UNCHECKED_CAST")
private fun Function2<CoroutineScope, Continuation<Unit>, Any?>.asBlock(): suspend CoroutineScope.() -> Unit =
    this as suspend CoroutineScope.() -> Unit
