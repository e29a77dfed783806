/*
 * Sends the given view state's next state into the channel.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.collectState(
    viewStateChannel: ViewStateChannel,
    viewState: ViewState
) {
    viewStateChannel.send(viewState.nextState())
}
