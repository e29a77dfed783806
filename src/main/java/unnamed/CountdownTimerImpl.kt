package unnamed

import android.os.CountDownTimer
import kotlinx.coroutines.channels.SendChannel

/**
 * Counts [millisInFuture] down once a second for countdownFlow: each tick sends the milliseconds
 * left to [channel]; at the end it sends 0 and closes the channel, which ends the flow.
 */
class CountdownTimerImpl(
    private val channel: SendChannel<Long>,
    millisInFuture: Long,
) : CountDownTimer(millisInFuture, 1000L) {

    override fun onTick(millisUntilFinished: Long) {
        channel.trySend(millisUntilFinished)
    }

    override fun onFinish() {
        channel.trySend(0L)
        channel.close()
    }
}
