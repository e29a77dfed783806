/*
 * Builds, without starting, a coroutine body that reruns block with source whenever the owner
 * reaches state, cancelling it below.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope

internal inline fun LifecycleOwner.CoroutineRunner(state: Lifecycle.State, source: ObservedSource, crossinline block: suspend CoroutineScope.(ObservedSource) -> Unit): suspend CoroutineScope.() -> Unit = {
    repeatOnLifecycle(state) { block(source) }
}
