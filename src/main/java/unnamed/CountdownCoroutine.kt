package unnamed

import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

fun countdownFlow(seconds: Int): Flow<Long> = callbackFlow {
    // Seconds are converted to milliseconds in Long, so a large Int does not overflow, e.g. 90
    // gives 90000.
    val timer = CountdownTimerImpl(this, seconds * 1000L)
    timer.start()
    // The timer is cancelled once the flow is closed
    awaitClose { timer.cancel() }
}
