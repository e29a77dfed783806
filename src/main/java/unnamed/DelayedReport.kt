/*
 * Reports the selection's duration, converted to Int, as a DURATION event.
 */
package unnamed

suspend fun delayedReport(source: ScreenQ, params: TimeSelection) {
    source.reporter.report(
        AnalyticsEvent.DURATION, EventDelay(params.duration.toReportValue().toInt())
    )
}
