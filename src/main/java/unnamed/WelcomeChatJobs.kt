package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * Launched when the user goes back to login from the welcome chat: the chat counts as passed, so
 * the start does not show it again.
 */
class ReturnToLoginJob(private val viewModel: OnboardingChatViewModel) : Function2<CoroutineScope, Continuation<Unit>, Any?> {

    private val body: suspend CoroutineScope.() -> Unit = {
        viewModel.welcomeChatPassedUseCaseApi.everyMonthCustomData()
    }

    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        body.startCoroutineUninterceptedOrReturn(scope, continuation)
}

/**
 * Launched after the user went on from a question group: after a pause the message the last item
 * points at is appended and the buttons under it are shown.
 */
class AppendQuestionsJob(private val viewModel: OnboardingChatViewModel) : Function2<CoroutineScope, Continuation<Unit>, Any?> {

    private val body: suspend CoroutineScope.() -> Unit = {
        delay(APPEND_DELAY_MILLIS)
        viewModel.removeLastAnswer()
        viewModel.showNextQuestions()
    }

    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        body.startCoroutineUninterceptedOrReturn(scope, continuation)

    companion object {
        const val APPEND_DELAY_MILLIS = 1_000L
    }
}
