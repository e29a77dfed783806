package com.api.feature.analytics.reporters

import com.google.gson.Gson
import org.json.JSONObject
import com.google.gson.JsonElement
import unnamed.AnalyticsEvent
import unnamed.CustomEvent
import unnamed.EventData
import unnamed.FirebaseProperty
import unnamed.OneSignalTagKey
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

    /** Logs [event] to Firebase Analytics with [data] as its parameters. */
    fun logFirebaseEvent(event: AnalyticsEvent, vararg data: FirebaseProperty)

    /** Sends [event] with [data] (serialized to JSON) as its properties. */
    fun putDataEvent(event: AnalyticsEvent, data: EventData)

    /** Sets the OneSignal tag [key] to [timestamp] (seconds; now when null), optionally only when unset. */
    suspend fun recordEventAt(key: OneSignalTagKey, timestamp: Long?, onlyIfMissing: Boolean)

    /** Sends [event] at most once a calendar day. */
    suspend fun recordDailyEvent(event: AnalyticsEvent, data: EventData?)

    /** Sends [event] with the same [data] at most once a calendar day. */
    suspend fun recordEventOnce(event: AnalyticsEvent, data: EventData?)

    /** Adds one to the OneSignal tag [key] (a missing tag counts as 0). */
    suspend fun incrementCounter(key: OneSignalTagKey)

    /** Tracks the attribution event [event]; [additional] fills in its properties. */
    fun trackEvent(event: CustomEvent, additional: (Any) -> Any)

    /** Sends [event] to the reporters with [data] (serialized to JSON) as its properties. */
    fun sendEventWithData(event: AnalyticsEvent, data: EventData?)

    /** Sets the OneSignal tag [key] to [value], or only when unset with [onlyIfMissing]. */
    suspend fun sendOneSignalTag(key: OneSignalTagKey, value: Any, onlyIfMissing: Boolean)

    /** Sends [event] with [json] as its properties to Nisy, and to Amplitude unless the config turns it off. */
    fun amplitudeSendEventJson(event: AnalyticsEvent, json: JsonElement?)

    /** Sends an event named [name] with [data] (any object, serialized to JSON) as its properties. */
    fun report(name: String, data: Any?) = putJsonEvent(name, Gson().toJson(data))

    /** Sends [event] with [data] (any object, serialized to JSON) as its properties. */
    fun report(event: AnalyticsEvent, data: Any? = null) = report(event.toStr(), data)

    /** Sends [event] to Firebase with the given name/value [properties] ([logFirebaseEvent]). */
    fun report(event: AnalyticsEvent, vararg properties: FirebaseProperty) = logFirebaseEvent(event, *properties)

    /** Reports a user property; with [toBatchers] it also goes to the batching reporters. */
    fun report(event: ReportEvent, value: Any, toBatchers: Boolean = false) =
        updateUserProperty(event, value, toBatchers)

    fun reportEvent(event: AnalyticsEvent, data: Any? = null) = report(event, data)

    /** Tracks the attribution event [event] ([trackEvent]); [additional] fills in its properties. */
    fun reportEvent(event: CustomEvent, additional: (Any) -> Any) = trackEvent(event, additional)

    fun reportEventWithProperties(event: AnalyticsEvent, properties: Any?) = report(event, properties)

    /** Sends [event] with a JSON text (a push's raw payload) as its properties; none gives an empty object. */
    fun reportEventWithJson(event: AnalyticsEvent, json: String?) = putJsonEvent(event.toStr(), json ?: "{}")

    fun sendAnalyticsEvent(event: AnalyticsEvent, data: Any? = null) = report(event, data)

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
