package unnamed

/**
 * The robot run's stop condition (launchTrading starts it and stores it on the trading panel): it
 * is asked after every settled bet whether the run should stop. The robot's own is its rule set
 * ([TradingRuleSet]: the loss and profit limits), which RobotTrading hands the panel.
 */
interface CheckFlow {
    /**
     * Starts the check; [onCheckSuccessful] gets what was reached (the loss limit: [BetSettled],
     * the profit limit: [BetWon]) when the condition is met.
     */
    fun start(onCheckSuccessful: suspend (BetOutcome) -> Unit)

    /** Whether the run stops after the bets and profit in [input]. */
    suspend fun isMet(input: StopCheckInput): Boolean
}

/** The stop check under the rule set's name for it. */
typealias RuleSet = CheckFlow

/**
 * What the stop check looks at: the latest run of won bets of the session and the run's profit
 * so far (negative after losses).
 */
data class StopCheckInput(val winsInRow: Int, val profit: Double) {
    /** The run's profit, as the limit rules compare it with their limit. */
    val threshold: Double get() = profit
}
