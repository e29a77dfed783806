/*
 * Handles an opened OneSignal notification. The raw payload is built into a JSON tree, and when
 * the tree is an object it is reported as OPEN_PUSH with its members as properties. Before that
 * report, a string member under the in-app trigger key is put into a one-entry trigger map. That
 * map is written into the controller's shared concurrent map and then handed on by one of two
 * paths.
 */
package com.base.feature.app.services

import com.api.feature.analytics.reporters.ReporterApi
import com.google.gson.Gson
import com.onesignal.CzNX9HlMx3WUkmKgE4FR0OlDEBLzU
import com.onesignal.OSNotificationOpenedResult
import com.onesignal.hLUgL0it0vwG4LXqz
import java.util.Objects
import java.util.concurrent.ConcurrentHashMap
import unnamed.AnalyticsEvent
import unnamed.JsonNode
import unnamed.JsonObjectNode
import unnamed.JsonTreeBuilder
import unnamed.SdkLogger
import unnamed.StringNode
import unnamed.TriggerType

class OneSignalNotificationOpenedHandler(private val reporter: ReporterApi) {

    fun notificationOpened(result: OSNotificationOpenedResult?) {
        val gson = Gson()
        var triggerValue: String? = null
        val rawPayload = result?.i7DR2rPKAdxv2WrUndDMUXXXlo?.rawPayload
        // A null result or payload still gives a string here, because Kotlin's toString on a null
        // receiver returns "null".
        val json = rawPayload.toString()
        val treeBuilder = JsonTreeBuilder()
        gson.TBw7jaGUlULyVhBj6bqo(json, json.javaClass, treeBuilder)
        val tree = treeBuilder.build()
        val properties = if (tree is JsonObjectNode) tree.asObject() else null
        if (properties != null) {
            val key = TriggerType.IN_APP_MESSAGES_TRIGGER.value
            val trigger = properties.members[key] as JsonNode?
            if (trigger != null && trigger is StringNode && trigger.asPrimitive().value is String) {
                triggerValue = trigger.asString()
            }
            if (triggerValue == null) {
                triggerValue = ""
            }
            if (triggerValue.isNotEmpty()) {
                hLUgL0it0vwG4LXqz.qtsySDbD5lyww7gYP1pQ60q
                val triggers = HashMap<String, Any>()
                triggers[key] = triggerValue
                val controller = hLUgL0it0vwG4LXqz.Ln3Qwzqwo8Fegq97sbTsTE()
                SdkLogger.debug("Triggers added: $triggers")
                // Store the triggers, then show the matching in-app messages
                val triggerController = controller.nRfzMOEHwTyNEIaYApZIxIqdOtE
                // Each key is written while holding that map's own monitor; here that is the
                // single trigger key and its value.
                synchronized(triggerController.bw49AwwG6dzDQ43XkX as ConcurrentHashMap<String, Any?>) {
                    for (triggerKey in triggers.keys) {
                        (triggerController.bw49AwwG6dzDQ43XkX as ConcurrentHashMap<String, Any?>)[triggerKey] =
                            triggers[triggerKey]
                    }
                }
                // The trigger map goes either to a task built from the controller and the
                // triggers, or straight to the two controller calls on this thread.
                if (controller.BTG5EWtk0nGHN()) {
                    controller.ee8ZkHwjf3cAqQ.qtsySDbD5lyww7gYP1pQ60q(
                        CzNX9HlMx3WUkmKgE4FR0OlDEBLzU(0, controller, triggers)
                    )
                } else {
                    controller.UBsU2T21LciWV6D(triggers.keys)
                    controller.A0T7CrATSniMdP()
                }
            }
            // This runs for every object payload, whether or not a trigger was found.
            reporter.reportEventWithProperties(AnalyticsEvent.OPEN_PUSH, properties)
        }
        Objects.toString(properties)
    }
}
