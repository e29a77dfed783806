/*
 * Reports the try-demo event, then logs the try-demo time event.
 */
package unnamed

internal suspend fun TradingViewModel.reportDemoTries() {
    reporter.reportEvent(ReporterEvent.TRY_DEMO)
    Logger.logEvent(reporter, ReporterEvent.TRY_DEMO_TIME)
}
