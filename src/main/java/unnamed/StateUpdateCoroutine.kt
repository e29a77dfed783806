/*
 * Runs as a coroutine body that awaits the view model's check and, on true, builds an UpdateHolder
 * from the repository's identity, records the text on it, and submits an Identity of the text and
 * the holder's deviceId as Updated.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

internal class StateUpdateCoroutine(
    private val viewModel: StateHolder8,
    private val messageText: String,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Submits the message only when the awaited check yields true
        if (viewModel.check.await()) {
            val repository = viewModel.state().repository
            val holder = UpdateHolder(repository.identity(), repository)
            holder.message = messageText
            repository.submit(
                Identity(
                    messageText,
                    holder.deviceId,
                ),
                UpdateKind.Updated,
            )
        }
    }
}
