package unnamed

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import com.api.feature.analytics.reporters.ReporterApi

/**
 * Builds event channels. `capacity` and `onBufferOverflow` are those of [Channel]; the trailing
 * `mask` of the three-argument form only marks which arguments were left at their defaults.
 */
object ChannelFactory {
    @JvmStatic @JvmOverloads
    fun <T> create(capacity: Int = Channel.RENDEZVOUS, onBufferOverflow: BufferOverflow? = null, mask: Int = 0): EventChannel<T> =
        EventChannel(Channel(capacity, onBufferOverflow ?: BufferOverflow.SUSPEND))

    @JvmStatic @JvmOverloads
    fun <T> createChannel(capacity: Int = Channel.RENDEZVOUS, onBufferOverflow: BufferOverflow? = null, mask: Int = 0): EventChannel<T> =
        create(capacity, onBufferOverflow)

    @JvmStatic @JvmOverloads
    fun <T> newChannel(capacity: Int = Channel.RENDEZVOUS, onBufferOverflow: BufferOverflow? = null, mask: Int = 0): EventChannel<T> =
        create(capacity, onBufferOverflow)

    /** Reports [error] (null when there is none) with [message] through [reporter]. */
    @JvmStatic
    fun reportError(reporter: ReporterApi, error: Any?, message: String) {
        reporter.reportError(error, message)
    }
}
