package unnamed

import kotlin.time.Duration

/** A change of the bet duration [BetDurationUseCase.dispatch] stores: [duration], null for the default. */
sealed class BetDurationEvent(val duration: Duration?) {
    /** The duration chosen while the account's options are being set (the demo account's). */
    class PendingDataEvent(duration: Duration?) : BetDurationEvent(duration)

    /** The chosen duration is no longer offered (the 15-minute one on the real account). */
    class ExpiredEvent(duration: Duration?) : BetDurationEvent(duration)
}
