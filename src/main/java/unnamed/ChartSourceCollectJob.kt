/*
 * Runs the repository's loadEvents as this job's suspending work.
 */
package unnamed

internal class ChartSourceCollectJob(private val source: AnalyticsRepository) {

    suspend fun run() = source.loadEvents()
}
