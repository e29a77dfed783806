/*
 * Pairs a Job with a ByteChannel so that a holder of the job can also reach the channel. Each Job
 * call is handed on to the wrapped delegate.
 */
package unnamed

import io.ktor.utils.io.ByteChannel
import java.util.concurrent.CancellationException

internal class ChannelJob(
    private val delegate: Job,
    val channel: ByteChannel
) : Job by delegate {

    override fun start(): Boolean = delegate.start()
    override fun cancel(cause: CancellationException?) = delegate.cancel(cause)
    override suspend fun join() = delegate.join()
    override fun invokeOnCompletion(onCancelling: Boolean, invokeImmediately: Boolean, handler: CompletionHandler): Disposable =
        delegate.invokeOnCompletion(onCancelling, invokeImmediately, handler)

    /**
     * Embeds the delegate's own string, so the output reads ChannelJob[...] with the delegate's
     * text inside.
     */
    override fun toString(): String = "ChannelJob[$delegate]"
}
