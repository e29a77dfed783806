package unnamed

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow

/**
 * The FAQ list's builder under the name TutorialSuspendLambda's case 7 casts its second capture to:
 * DepositValuesManager hands itself there (the context the questions' arguments are read with).
 */
typealias FaqItemsFactory = DepositValuesManager

/**
 * The flows built under [AccountModeFlow]'s name; [index] picks one.
 *
 * - 1 (DepositValuesManager's FAQ list): on each value of [source] (the signed-in user) the help
 *   centre's questions are built anew, in TutorialSuspendLambda's case 7 ([owner] the
 *   [FaqItemsFactory], [capture] the deposit values provider), and go downstream as one list.
 *
 * Another index throws.
 */
fun AccountModeFlow(source: Flow<*>, owner: Any?, capture: Any?, index: Int): AccountModeFlow = when (index) {
    1 -> flow {
        val collector = this
        source.collect { value -> TutorialSuspendLambda(7, collector, owner, capture).emit(value) }
    }
    else -> throw IllegalArgumentException("No account mode flow for index $index")
}

/**
 * DepositValuesManager's FAQ filter, the combine step over the question list and the real-account
 * flag: ItemListFilterCoroutine (the activation question dropped while the real account is in use,
 * the platform questions rewritten under the not-our-account experiment).
 */
fun DepositValuesSelector(manager: DepositValuesManager): suspend (Any?, Boolean) -> Any? = { items, filterEnabled ->
    suspendCoroutineUninterceptedOrReturn { continuation ->
        ItemListFilterCoroutine(manager, null).invoke(items, filterEnabled, continuation)
    }
}

/** Repeated values dropped (DepositValuesManager: the FAQ list is not rebuilt for the same user). */
fun <T> Flow<T>.distinct(): Flow<T> = distinctUntilChanged()

/** The FAQ part's first state: no questions yet, none selected. */
internal fun SupportFaqViewModel.initialState(): SupportState = SupportState()
