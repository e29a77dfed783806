package unnamed

import com.api.feature.analytics.reporters.ReporterApi

/**
 * Counted analytics keys, each sent as an event named by its constant's name in lower case (as the
 * analytics events are): SHOW, the platform page's choice to show the platform app's prompt
 * (PlatformWebFragment reports it with the choice).
 */
enum class CounterKey(val text: String) {
    SHOW("show"),
}

/** Sends [key]'s event with [value] as its data. */
fun ReporterApi.report(key: CounterKey, value: Any?) = report(key.text, value)
