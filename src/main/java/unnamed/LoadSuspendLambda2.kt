/*
 * Coroutine block that collects the source through a LoaderAction built from the launching scope,
 * the event and 0.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class LoadSuspendLambda2(
    private val source: xEYSTH4BiqpXiQN,
    private val event: LoadEvent,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(state: CoroutineScope) {
        source.collect(LoaderAction(state, event, 0))
    }
}
