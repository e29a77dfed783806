package unnamed

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * A popup policy whose [OpeningState] is kept in the app's preferences under [key]; its state
 * changes run through [runInTransaction].
 */
interface PreferenceStateOwner {
    val key: DialogStateKey

    /** Runs [transform] (an [OpeningStateUpdate]) as one step over this owner's stored state. */
    suspend fun runInTransaction(transform: suspend () -> Unit)
}

/** The key a policy's opening state is stored under. */
fun dialogStateKey(name: String): DialogStateKey = DialogStateKey(name)

/** The stored value is null while nothing is stored, so the key's values are typed nullable. */
private fun openingStateKey(key: DialogStateKey): PreferenceKey<Int?> = PreferenceKeys.create(key.name)

/** The policy's stored opening state (PENDING until one is stored), and its changes. */
val BasePolicy.state: Flow<OpeningState>
    get() = lazyProperties.value.readOrDefault(openingStateKey(key), OpeningState.PENDING.value)
        .map { openingStateOf(it as? Int) }

/** The state stored as [value]; PENDING while nothing (or an unknown value) is stored. */
private fun openingStateOf(value: Int?): OpeningState =
    OpeningState.values().firstOrNull { it.value == value } ?: OpeningState.PENDING

/** The transaction a policy's state change runs in: the repository and the policy it writes for. */
private class PolicyTransaction(
    val repository: PreferencesRepository,
    val owner: PreferenceStateOwner,
) : AbstractCoroutineContextElement(PolicyTransaction) {
    companion object Key : CoroutineContext.Key<PolicyTransaction>
}

/** One policy state change at a time, so two changes never interleave their reads and writes. */
private val policyTransactions = Mutex()

/** Runs [block] as [owner]'s transaction over these preferences (its [OpeningStateUpdate]s write here). */
suspend fun PreferencesRepositoryImpl.edit(owner: PreferenceStateOwner, block: suspend () -> Unit) {
    policyTransactions.withLock {
        withContext(PolicyTransaction(this, owner)) { block() }
    }
}

/** The state change that stores [state] for the policy whose transaction runs it. */
fun OpeningStateUpdate(state: OpeningState): suspend () -> Unit = {
    val transaction = checkNotNull(coroutineContext[PolicyTransaction]) {
        "An opening state is stored inside a policy's transaction"
    }
    transaction.repository.update(openingStateKey(transaction.owner.key)) { _: Int? -> state.value }
}

/** The stored close time of the review dialog (null while it was never closed). */
fun CloseDateProvider.closeDate(): Flow<Long?> = flow()

/** The change that stores [time] as the review dialog's close time. */
fun CloseDateUpdate(time: Long): Long?.() -> Long? = { time }
