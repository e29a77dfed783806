/*
 * Sends a SHOW_ON_CHART analytics event through the model's reporter with null.
 */
package unnamed

suspend fun ChartScreenModel.reportChart() {
    reporter.send(AnalyticsEvent.SHOW_ON_CHART, null)
}
