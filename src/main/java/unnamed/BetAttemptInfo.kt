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
}
