package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.CoroutineContext

// Берёт coroutineContext у переданного scope и хранит channel
class ChannelScopeDelegate(
    val delegate: CoroutineScope,
    @Suppress("unused")
    val channel: CompositeListener,
) : CoroutineScope {
    /**
     * Reads the delegate's context on every access, so cancelling the delegate also cancels
     * coroutines launched here.
     */
    override val coroutineContext: CoroutineContext
        get() = delegate.coroutineContext
}
