package unnamed

import com.api.feature.analytics.reporters.ReporterApi

/** Counts one more time the user reached the funnel step [event] (a OneSignal tag named by its value). */
suspend fun ReporterApi.report(event: FunnelEvent) = incrementCounter(OneSignalTagKey(event.value))

/** Stamps the time the user reached the funnel step [event] (its OneSignal tag, epoch seconds). */
suspend fun ReporterApi.reportTimed(event: FunnelEvent) = recordEventAt(OneSignalTagKey(event.value), null, false)

/** The funnel's win counters the trading panel raises (OneSignal tags of FunnelEvent). */
object AnalyticsCounter {
    val COUNTER_WIN_REAL = OneSignalTagKey(FunnelEvent.WIN_REAL.value)
    val COUNTER_WIN_DEMO = OneSignalTagKey(FunnelEvent.WIN_DEMO.value)
}

/** The funnel's steps under the name the login's analytics give them. */
typealias ReportKind = FunnelEvent

/** Stamps the time the user reached the funnel step [event] (an activated user's login: Activation). */
suspend fun logActivation(reporter: ReporterApi, event: FunnelEvent) = reporter.reportTimed(event)
