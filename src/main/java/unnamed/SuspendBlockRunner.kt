/*
 * Runs a stored suspend block; create ignores the scope and wraps the same block again.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

internal class SuspendBlockRunner(private val block: suspend () -> Unit) {

    suspend fun invokeSuspend() { block() }

    fun create(scope: CoroutineScope): SuspendBlockRunner {
        return SuspendBlockRunner(block)
    }
}
