/*
 * Suspends the calling coroutine for MainViewModel's DEFAULT_TIMEOUT.
 */
package unnamed

import kotlinx.coroutines.delay
import unnamed.MainViewModel.Companion.DEFAULT_TIMEOUT

suspend fun delayedAction() = delay(DEFAULT_TIMEOUT)
