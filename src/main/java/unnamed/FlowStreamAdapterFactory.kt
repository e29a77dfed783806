/*
 * Turns Scarlet streams into cold Kotlin flows. `create` accepts only `Flow` return types and
 * returns an adapter. Each collection of that adapter's flow starts the stream anew, forwards its
 * messages, errors and completion, and disposes the stream when collection ends.
 */
package unnamed

import com.tinder.scarlet.Stream
import com.tinder.scarlet.StreamAdapter
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.channels.BufferOverflow
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * Lets the Scarlet service ([ResponseObserver]) return [ResponseFlow]s: each collector starts the
 * service's stream and gets its messages until it stops collecting.
 */
class FlowStreamAdapterFactory : StreamAdapter.Factory {

    override fun create(type: Type): StreamAdapter<Any, Any> {
        // A parameterized type such as `Flow<Message>` is checked by its raw class; any other type
        // fails `require` with `IllegalArgumentException`.
        val raw = (type as? ParameterizedType)?.rawType ?: type
        require(raw == Flow::class.java) { "Type is not supported by this StreamAdapterFactory: $type" }
        return FlowStreamAdapter()
    }

    private class FlowStreamAdapter : StreamAdapter<Any, Any> {
        override fun adapt(stream: Stream<Any>): Any = callbackFlow<Any> {
            val disposable = stream.start(object : Stream.Observer<Any> {
                override fun onNext(data: Any) {
                    // `trySend` never suspends the callback; with the `buffer` below, a slow
                    // collector loses the oldest messages once 256 are pending.
                    trySend(data)
                }

                override fun onError(throwable: Throwable) {
                    close(throwable)
                }

                override fun onComplete() {
                    close()
                }
            })
            // Holds the producer open until the collector cancels or `close` runs, then disposes
            // the started stream.
            awaitClose { disposable.dispose() }
        }.buffer(256, BufferOverflow.DROP_OLDEST)
    }
}
