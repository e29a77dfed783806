package unnamed

import kotlinx.coroutines.flow.StateFlow
import kotlin.time.Duration

/**
 * The platform chart's time frame: the selected bet duration ([BetDurationUseCase]), as the chart's
 * auto-scroll reads a time frame (ChartAutoScroller shows two time frames).
 */
class LineChartTimeUseCase(private val timeFrame: StateFlow<Duration>) {

    /** The time frame now, in milliseconds. */
    fun currentTimeFrame(): Long = timeFrame.value.inWholeMilliseconds
}
