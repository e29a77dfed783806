package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlin.coroutines.Continuation

/**
 * The strategy selection sheet's collection of its cards while [owner] is at least [state]: each
 * list goes to the sheet's adapter.
 */
class RepeatCollectJob(
    private val owner: LifecycleOwner,
    private val state: Lifecycle.State,
    private val flow: Flow<List<TradingStrategyUi>>,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
    private val fragment: StrategySelectionFragment,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        owner.repeatOnLifecycle(state) {
            flow.collect { cards -> fragment.requireAdapter().submitList(cards) }
        }
    }
}
