package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * The continuation always gets arity 2 and captures both the scope and the callback.
 */
internal suspend fun launchOnDispatcher(
    dispatcher: Dispatcher,
    context: CoroutineScope,
    block: Callback
) {
    // The handler is bound to the calling scope and the callback.
    dispatcher.runBlock(BlockContinuation(2, context, block))
}
