package unnamed

import com.api.feature.analytics.reporters.ReporterApi

/*
 * The user's funnel as OneSignal tags (FunnelEvent: a step and its "... time" tag), as the deposit
 * starter reports the deposit screen.
 */

/** Sets the funnel tag [event] (a "... time" step) to now. */
suspend fun ReporterApi.logScreen(event: FunnelEvent) {
    recordEventAt(OneSignalTagKey(event.value), null, false)
}

/** Counts one more visit of the funnel step [event]. */
suspend fun ReporterApi.trackScreen(event: FunnelEvent) {
    incrementCounter(OneSignalTagKey(event.value))
}
