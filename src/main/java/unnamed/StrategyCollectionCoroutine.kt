package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlin.coroutines.Continuation

/**
 * The robot screen's strategies part's collection of the strategies (fetchStrategies runs it while
 * the part's view is at least started): each list goes to the part, which shows the chosen one; a
 * null list shows nothing new.
 */
class StrategyCollectionCoroutine(
    private val strategies: Flow<SymbolList.MiniStrategies?>,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
    private val fragment: PartsFragmentSixteen,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        strategies.collect { list -> if (list != null) fragment.showStrategies(list) }
    }
}
