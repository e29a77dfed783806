package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn

/**
 * An event channel of the app's event flows (LoginFormState): a sender never waits, and a
 * collector that comes late gets the latest event.
 */
fun <T> channel(): Channel<T> = Channel(Channel.CONFLATED)

/** [flow] without its repeats: a value equal to the one before is not emitted again. */
fun <T> distinctFlow(flow: Flow<T>): Flow<T> = flow.distinctUntilChanged()

/** Collects [flow] in [scope] until the scope ends (the flow's own operators do the work). */
fun <T> collectIn(flow: Flow<T>, scope: CoroutineScope): Job = flow.launchIn(scope)
