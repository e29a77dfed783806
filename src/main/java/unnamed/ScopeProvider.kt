package unnamed

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import okio.BufferedSink
import okio.Sink
import okio.buffer
import java.util.Locale
import java.util.concurrent.CancellationException

/** Finds the scope that owns a view model, lifecycle owner or scope, and small flow helpers. */
object ScopeProvider {

    /** The app-wide scope. */
    @JvmStatic val scope: CoroutineScope get() = AppScope

    /**
     * A view model's viewModelScope, a lifecycle owner's lifecycleScope, a scope itself; anything
     * else gets the app-wide scope.
     */
    @JvmStatic fun scopeOf(owner: Any?): CoroutineScope = when (owner) {
        is ViewModel -> owner.viewModelScope
        is CoroutineScope -> owner
        is LifecycleOwner -> owner.lifecycleScope
        else -> AppScope
    }

    @JvmStatic fun scope(owner: Any?): CoroutineScope = scopeOf(owner)
    @JvmStatic fun scopeFor(owner: Any?): CoroutineScope = scopeOf(owner)
    @JvmStatic fun viewModelScope(owner: Any?): CoroutineScope = scopeOf(owner)
    @JvmStatic fun provideScope(owner: Any?): CoroutineScope = scopeOf(owner)
    @JvmStatic fun getScope(owner: Any?): CoroutineScope = scopeOf(owner)

    /** A new parent job whose children fail independently. */
    @JvmStatic fun createJob(): CompletableJob = SupervisorJob()

    /**
     * Runs the actions queued on [actions] so far, in the order they were sent (the startup's
     * pending actions once its initialization has returned); actions sent later stay queued.
     */
    @JvmStatic fun handle(actions: ReceiveChannel<() -> Unit>) {
        while (true) {
            val action = actions.tryReceive().getOrNull() ?: break
            action()
        }
    }

    /** Milliseconds as minutes and seconds, "mm:ss". */
    @JvmStatic fun formatSeconds(millis: Long): String {
        val total = millis / 1000
        return String.format(Locale.US, "%02d:%02d", total / 60, total % 60)
    }

    /** The first value the flow emits (suspends until there is one). */
    @JvmStatic suspend fun <T> first(flow: Flow<T>): T = flow.first()
    @JvmStatic suspend fun <T> firstValue(flow: Flow<T>): T = flow.first()
    @JvmStatic suspend fun <T> awaitFirst(flow: Flow<T>): T = flow.first()

    /** The cause a wrapper exception carries, or the throwable itself. */
    @JvmStatic fun unwrapCause(cause: Throwable): Throwable {
        var current = cause
        while (current.cause != null && current.cause !== current &&
            (current is java.lang.reflect.InvocationTargetException || current is java.util.concurrent.ExecutionException)
        ) {
            current = current.cause!!
        }
        return current
    }

    @JvmStatic fun cancelChannel(channel: ReceiveChannel<*>) = channel.cancel(CancellationException("Channel was cancelled"))

    @JvmStatic fun buffer(sink: Sink): BufferedSink = sink.buffer()
}
