package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlin.coroutines.Continuation

/**
 * The account screen activation card's inputs as ActivationPresenter reads them.
 */

/** The activation steps' provider: the steps the card lists (ActivationStepFragment shows the card while any is left). */
interface ScopeOwner {
    val steps: Flow<List<*>>
}

/** The id the card copies: the session user's id (the same id UserIdLookupSuspendLambda saves into the activation view model's own store). */
val TokenUseCoordinator.stepsStore: Flow<Long?> get() = sessionFlow.map { it?.id }

/** The user whose account the card shows. */
typealias BindingSource = StateFlow<Any?>

/** The card's state: the session user. */
val TokenUseCoordinator.stateHolder: BindingSource get() = sessionFlow

/** Whether the activation is on (the presenter names it activationEnabled): the app data's enabled flag. */
val AppDataHolder2.stateSource: MutableStateFlow<Boolean> get() = appDataRepository.isEnabled

/** The read-only activation-enabled state. */
typealias StateFlowHolder = StateFlow<Boolean>

/** A flow a coroutine body collects: the presenter's getter gives the activation-enabled state by it (AccountEventSender names one too). */
typealias SuspendInvokeLambda2Source = Flow<Any?>

/**
 * The combine step of the card's steps and the activation flag ([index] 7): the steps while the
 * activation is on, else none (the card is hidden).
 */
class StepsTransform(val index: Int, val completion: Continuation<*>?) :
    Function3<Any?, Any?, Continuation<*>, Any?> {
    override fun invoke(steps: Any?, enabled: Any?, continuation: Continuation<*>): Any? = when (index) {
        7 -> if (enabled == true) steps as List<*> else emptyList<Any?>()
        else -> throw IllegalStateException("No combine step for index $index")
    }
}

/** The copy button's action: the session user's id goes to the card's copy events (the fragment puts it on the clipboard). */
class AccountCopyAction(
    private val presenter: ActivationPresenter,
    private val completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val id = presenter.getActivationSteps().first() ?: return
        presenter._stepsHolder.send(id.toString())
    }
}
