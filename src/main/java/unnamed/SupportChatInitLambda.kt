package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * The support chat view model's start: shows the chat unless the user is in the control group
 * ([FormStateCollector]). [continuation] is unused.
 */
class SupportChatInitLambda(
    private val viewModel: SupportChatViewModel,
    @Suppress("unused") private val continuation: Any?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        FormStateCollector(viewModel)
    }
}
