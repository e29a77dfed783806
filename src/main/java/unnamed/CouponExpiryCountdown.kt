package unnamed

import kotlinx.coroutines.delay

internal class CouponExpiryCountdown(
    private val endTimeMillis: Long,
    private val state: CouponViewModel
) {
    // Publishes the remaining milliseconds once a second, then -1 once the end time has passed.
    suspend fun invokeSuspend() {
        var remaining = endTimeMillis - System.currentTimeMillis()
        // The clock is re-read each pass, so delay drift never accumulates; a past end time
        // publishes -1 immediately.
        while (remaining > 0) {
            state.userId.value = remaining
            delay(1000)
            remaining = endTimeMillis - System.currentTimeMillis()
        }
        state.userId.value = -1
    }
}
