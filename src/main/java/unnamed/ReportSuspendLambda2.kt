/*
 * Forwards each report the source yields into the given collector.
 */
package unnamed

internal class ReportSuspendLambda2(
    private val repository: ReportSource
) {
    suspend operator fun invoke(
        reportFlow: ReportCollector
    ) {
        repository.collect { report -> reportFlow.emit(report) }
    }
}
