package unnamed

/**
 * The bet steps the trading panel reports to the robot's screen besides BetAttemptInfo's own
 * (EventHandler reads them as InitEvent, RequestEvent and ResultEvent).
 */
object TradingPanelEvent {
    /** The bet opened and the panel's clock was synced to the server's. */
    class Init : BetAttemptInfo() {
        override fun toString(): String = "Init"
    }

    /** The profit limit [limit] was reached with the run's profit [profit]. */
    class Request(val limit: Double, val profit: Double) : BetAttemptInfo() {
        override fun toString(): String = "Request(limit=$limit, profit=$profit)"
    }

    /** The loss limit [limit] was reached; [balance] is the balance of the run's account. */
    class Result(val limit: Double, val balance: Double) : BetAttemptInfo() {
        override fun toString(): String = "Result(limit=$limit, balance=$balance)"
    }
}

typealias InitEvent = TradingPanelEvent.Init
typealias RequestEvent = TradingPanelEvent.Request
typealias ResultEvent = TradingPanelEvent.Result

/** What the run's limit check found while a bet runs (TradingPanelViewModel.handleEvent). */
sealed class BetOutcome {
    /** The loss limit [limit] was reached. */
    class BetSettled(val limit: Double) : BetOutcome() {
        fun execute(): Double = limit
    }

    /** The profit limit [limit] was reached. */
    class BetWon(val limit: Double) : BetOutcome() {
        fun toProfitLimit(): Double = limit
    }
}

typealias BetSettled = BetOutcome.BetSettled
typealias BetWon = BetOutcome.BetWon
