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
