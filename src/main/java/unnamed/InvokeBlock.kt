package unnamed

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.flow.FlowCollector

internal class InvokeBlock<T>(private val block: suspend (ScopedCoroutine<T>) -> Unit, private val delegate: FlowCollector<T>) : FlowCollector<T> by delegate {

    // Runs the block on a collector bound to the current context, then lets a nested InvokeBlock do the same.
    suspend fun collect() {
        val coroutine = ScopedCoroutine<T>(delegate, coroutineContext)
        try {
            block.invoke(coroutine)
        } catch (e: Throwable) {
            // The collector is finished on both paths, even when the block throws; the exception
            // is then rethrown.
            coroutine.finish()
            throw e
        }
        coroutine.finish()
        (delegate as? InvokeBlock)?.collect()
    }
}
