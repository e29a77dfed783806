package unnamed

import kotlinx.coroutines.flow.FlowCollector

/**
 * An index-switched collector of the app's event flows. Its one case the program builds:
 * 21, the no-first-win-demo scheduler's watch of the demo wins (ChatStartSuspendLambda): once the
 * user wins a demo bet, the pushes of its three experiments (start demo 1 hour, start demo on day 0,
 * lose demo on day 0) are no longer for them, so their pending loads are cancelled.
 * Any other index fails with its number.
 */
class BackPressCollector(private val owner: Any, private val index: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (index) {
            21 -> {
                if (value == null) return
                val scheduler = owner as NoWinDemoExperimentScheduler
                scheduler.cancelUniqueWork(scheduler.noWinDemoFirstHourExperiment)
                scheduler.cancelUniqueWork(scheduler.noWinDemoZeroDayExperiment)
                scheduler.cancelUniqueWork(scheduler.noWinDemoAfterLoseExperiment)
            }
            else -> throw IllegalStateException("BackPressCollector has no case $index")
        }
    }
}
