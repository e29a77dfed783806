package unnamed

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * An event channel of the app's event flows (LoginFormState): a sender never waits, and a
 * collector that comes late gets the latest event.
 */
fun <T> channel(): Channel<T> = Channel(Channel.CONFLATED)

/** [flow] without its repeats: a value equal to the one before is not emitted again. */
fun <T> distinctFlow(flow: Flow<T>): Flow<T> = flow.distinctUntilChanged()
