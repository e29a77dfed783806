/*
 * Waits 50 ms without blocking the thread, then clears the holder's handled flag.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class DelayedFlagReset(
    private val flag: FlagHolder
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        delay(50L)
        flag.handled = false
    }
}
