/*
 * Feeds channel values to block one at a time; the counter must start positive and drops by one
 * per value, stopping at zero.
 */
package unnamed

import kotlinx.coroutines.ensureActive

suspend fun <T> GuardScope<T>.CounterGuardedContinuation() {
    when {
        counter.get() > 0 -> {}
        else -> throw IllegalStateException("Check failed.")
    }
    do {
        // Throws if the scope was cancelled, checked before each receive.
        this.scope.coroutineContext.ensureActive()
        (block).invoke((channel).receive())
        if (counter.decrementAndGet() == 0) {
            break
        }
    } while (true)
}
