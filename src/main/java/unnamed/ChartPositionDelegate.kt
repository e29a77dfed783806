package unnamed

import kotlinx.coroutines.flow.StateFlow

/**
 * Every ChartPosition call is forwarded unchanged to the wrapped instance, so behaviour and state
 * stay in currentChartPosition.
 */
class ChartPositionDelegate constructor(
  private val currentChartPosition: ChartPosition
) : ChartPosition {

  override fun getStartPosition(): CandleEntry = currentChartPosition.getStartPosition()
  override fun getEndPosition(): StateFlow<*> = currentChartPosition.getEndPosition()
  override fun getCurrentPosition(): StateFlow<*> = currentChartPosition.getCurrentPosition()
  override fun setProgress(progress: Float) {
    currentChartPosition.setProgress(progress)
  }

  override fun seekTo(time: Long) {
    currentChartPosition.seekTo(time)
  }

  override fun reset() {
    currentChartPosition.reset()
  }

}
