package unnamed

/**
 * One step of a bet attempt the trading panel reports to its screen (start, request, result, or
 * why the bet could not be placed).
 */
abstract class BetAttemptInfo {

    /** The balance is smaller than the bet amount. */
    object InsufficientFunds : BetAttemptInfo() {
        override fun toString(): String = "InsufficientFunds"
    }

    /** A bet attempt finished with a result or a failure (no retry pending). */
    object AttemptCompleted : BetAttemptInfo() {
        override fun toString(): String = "AttemptCompleted"
    }

    /** The robot looks for the signal of its next bet. */
    object SearchingSignal : BetAttemptInfo() {
        override fun toString(): String = "SearchingSignal"
    }

    /** The open bet was closed by the user. */
    object ClosedByUser : BetAttemptInfo() {
        override fun toString(): String = "ClosedByUser"
    }

    /** The server refused the bet until the account is verified. */
    object VerificationRequired : BetAttemptInfo() {
        override fun toString(): String = "VerificationRequired"
    }

    /** The server refused the bet: too many trades are open. */
    object OpenTradesLimit : BetAttemptInfo() {
        override fun toString(): String = "OpenTradesLimit"
    }

    /** No opening reply came in time. */
    class StartTimeout(val reason: String) : BetAttemptInfo() {
        override fun toString(): String = "StartTimeout($reason)"
    }

    /** The bet closed; its result is being settled. */
    object Closed : BetAttemptInfo() {
        override fun toString(): String = "Closed"
    }

    /** The bet opened, but no result came in time. */
    object ResultTimeout : BetAttemptInfo() {
        override fun toString(): String = "ResultTimeout"
    }
}

/** The trading panel's names for the steps above. */
typealias AttemptCompleted = BetAttemptInfo.AttemptCompleted
typealias SearchSignalsEvent = BetAttemptInfo.SearchingSignal
typealias StartTimeoutError = BetAttemptInfo.StartTimeout

/** The panel's timeout steps. */
object BetAttempts {
    /** The bet's result did not come in time. */
    val timeoutState: BetAttemptInfo = BetAttemptInfo.ResultTimeout
}
