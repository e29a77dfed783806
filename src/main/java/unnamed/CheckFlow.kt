package unnamed

/**
 * The robot run's stop condition (launchTrading starts it and stores it on the trading panel): it
 * is asked after every settled bet whether the run should stop.
 */
interface CheckFlow {
    /** Starts the check; [onCheckSuccessful] runs when the condition is met. */
    fun start(onCheckSuccessful: () -> Unit)

    /** Whether the run stops after the bets and balance in [input]. */
    fun isMet(input: StopCheckInput): Boolean
}

/** What the stop check looks at: the leading run of won bets of the session and the balance. */
data class StopCheckInput(val winsInRow: Int, val balance: Double)
