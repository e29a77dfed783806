package unnamed

/**
 * The time the platform chart's window ends at: the server's time from the last time sync
 * ([AppDataRepository.serverTime]), the device's clock until one came.
 */
class LineChartTimeUseCase(private val appData: AppDataRepository) {

    /** The chart's current time in milliseconds. */
    fun currentTimeFrame(): Long = appData.serverTime.value ?: System.currentTimeMillis()
}
