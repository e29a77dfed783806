package unnamed

import kotlin.coroutines.Continuation

/**
 * HistoryViewModel.historyFlow's pairing: the list's reported position with whether a page of the
 * history is loading.
 */
class HistoryCombineLambda(
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (Int, Boolean) -> Pair<Int, Boolean> {

    override suspend fun invoke(position: Int, loading: Boolean): Pair<Int, Boolean> = position to loading
}
