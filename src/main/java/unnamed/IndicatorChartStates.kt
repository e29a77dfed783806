package unnamed

/*
 * The active robot's investment chart's states, as IndicatorChartFragment tells them apart (its
 * loadChartData and its view model's chartState collector): loading, loaded, failed, cleared, and
 * an indicator's state. Only what the part reads.
 */

/** The chart is loading (the part keeps its shimmers and hides its charts). */
object CipherWorker : Event()

/** The chart has loaded (the part stops its shimmers). */
object CoroutineTicker : Event()

/** The chart failed to load (the part stops its shimmers). */
object EmergencySwipeHandler : Event()

/** The chart was cleared (the part removes its chart views). */
object ChartClearedState : Event()

/** The indicator's state: whether it has data to chart (the part adds its charts only then). */
class IndicatorState(val hasData: Boolean) : Event()

/** Whether the chart state is the loading one. */
fun Event.isLoading(): Boolean = this is CipherWorker

/**
 * The robot investment's stage, from whether a run is on and whether a bet is open: [Stopped]
 * (neither), [DampeningRatio] (a run on, waiting for its next bet), [Redundancy] (a run on, its bet
 * open), [AndFlow] (the run stopped, its last bet still open). The part's timer shows in all but
 * [Stopped].
 */
enum class RobotInvestorState {
    Stopped, DampeningRatio, Redundancy, AndFlow;

    companion object {
        fun of(running: Boolean, betOpen: Boolean): RobotInvestorState = when {
            running && betOpen -> Redundancy
            running -> DampeningRatio
            betOpen -> AndFlow
            else -> Stopped
        }
    }
}

/** The robot investment's status as the part reads it (RobotChartPresenter.robotTrading): its [state]. */
data class RobotInvestorStatus(val state: RobotInvestorState)

/** The robot account's balance as the investment part waits for it (its shimmer shows while [Loading]). */
sealed interface AccountBalanceLoad {
    /** No balance yet. */
    object Loading : AccountBalanceLoad

    /** The account's balance is known. */
    data class Loaded(val balance: Double) : AccountBalanceLoad
}
