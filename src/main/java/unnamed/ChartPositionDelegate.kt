/*
 * Implements ChartPosition by passing every call unchanged to the wrapped currentChartPosition and
 * returning its results as they are.
 */
package unnamed

import kotlinx.coroutines.flow.StateFlow

class ChartPositionDelegate constructor(
  private val currentChartPosition: ChartPosition
) : ChartPosition {

  override fun createSession(): CandleEntry = currentChartPosition.createSession()
  override fun getPrimary(): StateFlow<Long> = currentChartPosition.getPrimary()
  override fun getSecondary(): StateFlow<Float> = currentChartPosition.getSecondary()
  override fun setVolume(progress: Float) {
    currentChartPosition.setVolume(progress)
  }

  override fun setPosition(time: Long) {
    currentChartPosition.setPosition(time)
  }

  /**
   * Releasing this wrapper releases the wrapped instance, because the call goes straight through.
   */
  override fun release() {
    currentChartPosition.release()
  }

}
