package com.api.feature.analytics.reporters

import com.google.gson.Gson
import org.json.JSONObject
import unnamed.AnalyticsEvent
import unnamed.ReportEvent

/**
 * Sends analytics events and user properties (implemented by AnalyticsReporterImpl).
 *
 * The abstract members are the reporter's own; the defaults are the shorthands the screens and
 * use cases call, each routed to one of them: events go out as JSON under the event's name, user
 * properties as set (or updated, when they also go to the batching reporters).
 */
interface ReporterApi {

    /** Sets a user property to [value]. */
    fun setUserProperty(event: ReportEvent, value: Any)

    /** Updates a user property: set once, added or appended, per [ReportEvent.once] and its type. */
    fun updateUserProperty(event: ReportEvent, value: Any, isTriggerNisy: Boolean)

    /** Sends an event named [name] with the JSON text [json] as its properties. */
    fun putJsonEvent(name: String, json: String)

    /** Sends [event] with [json] as its properties. */
    fun putJsonObjectEvent(event: AnalyticsEvent, json: JSONObject?)

    /** Sets every key of [jsonObject] as a user property (once). */
    fun updateUserProperties(jsonObject: JSONObject)

    /** Sends an event named [name] with [data] (any object, serialized to JSON) as its properties. */
    fun report(name: String, data: Any?) = putJsonEvent(name, Gson().toJson(data))

    /** Sends [event] with [data] (any object, serialized to JSON) as its properties. */
    fun report(event: AnalyticsEvent, data: Any? = null) = report(event.toStr(), data)

    /** Reports a user property; with [toBatchers] it also goes to the batching reporters. */
    fun report(event: ReportEvent, value: Any, toBatchers: Boolean = false) =
        updateUserProperty(event, value, toBatchers)

    fun reportEvent(event: AnalyticsEvent, data: Any? = null) = report(event, data)

    fun reportEventWithProperties(event: AnalyticsEvent, properties: Any?) = report(event, properties)

    fun track(event: AnalyticsEvent, eventProps: Any? = null) = report(event, eventProps)

    fun trackEvent(event: AnalyticsEvent, data: Any? = null) = report(event, data)

    fun logEvent(event: AnalyticsEvent, data: Any? = null) = report(event, data)

    fun sendEvent(name: String, data: Any?) = report(name, data)

    /** Sends [event] with the given name/value properties. */
    fun reportErrorEvent(event: AnalyticsEvent, vararg properties: Any?) = report(event, properties.toList())

    /** Sends an error event with the error's text and [message]. */
    fun reportError(error: Any?, message: String) =
        report("error", mapOf("error" to error?.toString(), "message" to message))

    fun logError(error: Throwable, message: String) = reportError(error, message)

    /** Sets a user property to [value]. */
    fun reportValue(event: ReportEvent, value: Any) = setUserProperty(event, value)

    fun setProperty(event: ReportEvent, value: Any) = setUserProperty(event, value)

    /** Updates a user property; with [isTriggerNisy] it also goes to the batching reporters. */
    fun setUserProperty(event: ReportEvent, value: Any, isTriggerNisy: Boolean) =
        updateUserProperty(event, value, isTriggerNisy)
}
