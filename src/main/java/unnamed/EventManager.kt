package unnamed

import com.api.feature.analytics.reporters.ReporterApi

/** Sends the screens' analytics events (the account screen's rate-us events). */
interface EventManagerApi {
    /** Sends [event] with [params] as its properties. */
    fun trackAnalyticsEvent(event: AnalyticsEvent, params: Any? = null)
}

/** The analytics event sender the program creates: each event goes out through the app's reporter. */
class EventManager(private val reporter: ReporterApi) : EventManagerApi {
    override fun trackAnalyticsEvent(event: AnalyticsEvent, params: Any?) {
        reporter.report(event, params)
    }
}
