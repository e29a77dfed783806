package unnamed

import kotlinx.coroutines.CoroutineScope as iYYyD44vxD9RTQu54ZjXhpjG6i

class LoadSuspendLambda2(
    private val source: xEYSTH4BiqpXiQN,
    private val event: LoadEvent,
) : suspend (iYYyD44vxD9RTQu54ZjXhpjG6i) -> Unit {
    override suspend fun invoke(state: iYYyD44vxD9RTQu54ZjXhpjG6i) {
        // Each load state is wrapped with the event and a zero flag.
        source.collect(LoaderAction(state, event, 0))
    }
}
