/*
 * Forwards analytics events and user properties to several sinks. EventData is serialized with
 * Gson and routed through amplitudeSendEventJson, which always sends it to Nisy first and then to
 * Amplitude unless the remote event config marks it inactive. recordEvent limits sending to once
 * per calendar day by storing a JSON map of event keys to last-sent milliseconds in a preference.
 * The OneSignal helpers read the current tags through a suspending wrapper around the SDK callback
 * before writing new ones. lastUserProperties is the only mutable field, and it lets
 * updateUserProperties skip an object identical to the previous one.
 */
package unnamed

import com.amplitude.android.Amplitude
import com.amplitude.core.events.EventOptions
import com.amplitude.core.events.Identify
import com.api.feature.analytics.reporters.ReporterApi
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.onesignal.OneSignal
import java.text.DateFormat
import java.util.Locale
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.flow.first
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive
import org.json.JSONException
import org.json.JSONObject
import com.google.gson.JsonElement as GsonJsonElement

/**
 * [ReporterApi] uygulaması.
 *
 * Event'leri ve kullanıcı özelliklerini Nisy, Amplitude, Firebase Analytics
 * ve OneSignal tag'lerine dağıtır.
 */
internal class AnalyticsReporterImpl
@Inject
constructor(
    private val nisyReporter: NisyReporter,
    private val configEventsProvider: ConfigEventsProvider,
    private val firebaseAnalyticsManager: FirebaseAnalyticsManager,
    private val dailySentEventsMapUseCase: DailySentEventsPreference,
    private val amplitude: Amplitude,
    private val applicationVersionProvider: ApplicationVersionProvider,
) : ReporterApi {

    // Holds the string form of the last object applied by updateUserProperties, so an identical
    // follow-up call is ignored.
    private var lastUserProperties: String = ""
    // Built on first use and reused, so every Amplitude track call carries the app's version name.
    private val eventOptions: EventOptions? by lazy {
        EventOptions().apply { versionName = applicationVersionProvider.versionName }
    }

    // ─── YARDIMCI ─────────────────────────────────────────────────────────────

    private suspend fun getOneSignalTags(): JSONObject? = suspendCoroutine { cont ->
        OneSignal.getTags { tags -> cont.resume(tags) }
    }

    /**
     * Günlük gönderilmiş event'lerin son gönderim zamanlarını `Map<String, Long>`
     * olarak döndürür; kayıt JSON olarak tutulur.
     */
    private suspend fun getCurrentEventsMap(gson: Gson): MutableMap<String, Long> {
        // first() reads only the value stored now and stops collecting; a null stored JSON leads
        // to an empty map.
        val json = dailySentEventsMapUseCase.getDailySentEventsFlow().first()
        // The anonymous TypeToken subclass keeps the generic type, so Gson builds a Map<String,
        // Long> instead of a raw map.
        val mapType = object : TypeToken<Map<String, Long>>() {}.type
        val map = json?.let { gson.fromJson<Map<String, Long>>(it, mapType) }
        // Returns a mutable copy so recordEvent can add an entry and save the whole map back.
        return (map ?: emptyMap()).toMutableMap()
    }

    // Amplitude set overwrites the property. The value must be of the class named by event.type or
    // the cast throws, and a type outside the five listed sends an empty Identify.
    override fun setUserProperty(event: ReportEvent, value: Any) {
        val update = Identify().apply {
            when (event.type) {
                Boolean::class.java -> set(event.text, value as Boolean)
                Int::class.java     -> set(event.text, value as Int)
                Long::class.java    -> set(event.text, value as Long)
                Double::class.java  -> set(event.text, value as Double)
                String::class.java  -> set(event.text, value as String)
            }
        }
        //nisy
        when (value) {
            is Number -> nisyReporter.set(PropertyEntry.ofNumber(value, event.text))
            is String -> nisyReporter.set(PropertyEntry(event.text, JsonPrimitive(value)))
            is Boolean -> nisyReporter.set(PropertyEntry.ofBoolean(event.text, value))
        }

        //amplitude
        amplitude.identify(update)
    }

    // When event.once is set, setOnce keeps the first value ever sent. Otherwise Int and Double
    // are added numerically, so sending 1 twice raises the property by 2, while Boolean, Long and
    // String are appended to a list property.
    override fun updateUserProperty(event: ReportEvent, value: Any, isTriggerNisy: Boolean) {
        val update = Identify().apply {
            when {
                event.once -> {
                    when (event.type) {
                        Boolean::class.java ->  setOnce(event.text, value as Boolean)
                        Int::class.java     ->  setOnce(event.text, value as Int)
                        Long::class.java    ->  setOnce(event.text, value as Long)
                        Double::class.java  ->  setOnce(event.text, value as Double)
                        String::class.java  ->  setOnce(event.text, value as String)
                    }
                }
                else -> {
                    when (event.type) {
                        Boolean::class.java -> append(event.text, value as Boolean)
                        Int::class.java     -> add(event.text, value as Int)
                        Long::class.java    -> append(event.text, value as Long)
                        Double::class.java  -> add(event.text, value as Double)
                        String::class.java  -> append(event.text, value as String)
                    }
                }
            }
        }

        when{
            // Nisy always receives a plain set, even for once or additive events.
            isTriggerNisy -> {
                when (value) {
                    is Number -> nisyReporter.set(PropertyEntry.ofNumber(value, event.text))
                    is String -> nisyReporter.set(PropertyEntry(event.text, JsonPrimitive(value)))
                    is Boolean -> nisyReporter.set(PropertyEntry.ofBoolean(event.text, value))
                }
            }
        }

        // Amplitude is updated whether or not isTriggerNisy is set.
        amplitude.identify(update)
    }

    override fun putJsonEvent(name: String, json: String) {
        // Invalid JSON makes kotlinx decoding throw, and the event is then not tracked.
        val jsonBase = Json.decodeFromString(JsonElement.serializer(), json)
        val baseProperty = JsonEventProperty(name, jsonBase)
        nisyReporter.track(baseProperty)
    }

    override fun putJsonObjectEvent(event: AnalyticsEvent, json: JSONObject?) {
        val eventName = event.toStr()
        // A null json becomes the string "null", which decodes to JsonNull.
        val jsonBase = Json.decodeFromString(JsonElement.serializer(), json.toString())
        val baseProperty = JsonEventProperty(eventName, jsonBase)
        nisyReporter.track(baseProperty)
    }

    override fun logFirebaseEvent(event: AnalyticsEvent, vararg data: FirebaseProperty) {
        // Firebase uses event.text, while the Nisy and Amplitude paths use event.toStr().
        val eventName = event.text

        firebaseAnalyticsManager.sendEvent(eventName, *data)
    }

    override fun putDataEvent(event: AnalyticsEvent, data: EventData) {
        val eventName = event.toStr()
        val gson = Gson()
        // Gson reflects EventData fields into a tree, and the resulting string is decoded again in
        // putJsonEvent; this path reaches Nisy only.
        val json = gson.toJsonTree(data).toString()
        putJsonEvent(eventName, json)
    }

    override suspend fun recordEventAt(key: OneSignalTagKey, timestamp: Long?, onlyIfMissing: Boolean) {
        // The timestamp is in epoch seconds, so a clock reading of 5_250 ms would be stored as 5.
        val formatSeconds = timestamp ?: (System.currentTimeMillis() / 1000)
        sendOneSignalTag(key, formatSeconds, onlyIfMissing)
    }

    override suspend fun recordDailyEvent(event: AnalyticsEvent, data: EventData?) {
        recordEvent(event, data, false)
    }

    // Differs from recordDailyEvent only by adding data.toString() to the key, so each distinct
    // data value is also limited to one send per day.
    override suspend fun recordEventOnce(event: AnalyticsEvent, data: EventData?) {
        recordEvent(event, data, true)
    }

    override suspend fun incrementCounter(key: OneSignalTagKey) {
        val tags = getOneSignalTags()
        // A missing tag yields "", which toIntOrNull maps to 0, so an absent counter becomes 1 and
        // "4" becomes 5.
        val eventValue = (tags ?: JSONObject()).optString(key.value)
            .takeIf { it.isNotEmpty() }
            ?: ""
        val eventCount = eventValue.toIntOrNull() ?: 0
        sendOneSignalTag(key, eventCount + 1, false)
    }

    override fun trackEvent(event: CustomEvent, additional: (Any) -> Any) {
        // The lambda gets properties seeded with event.text and must return a
        // TrackEventProperties, or the cast throws.
        val properties = additional.invoke(TrackEventProperties(event.text)) as TrackEventProperties
        val context = ProviderPair.instance().context
        val type = when {
            properties.standard -> TrackEventType.TrackStandardEvent
            else                -> TrackEventType.TrackCustomEvent
        }
        ProviderPair.instance()?.track(TrackRequest(properties, context, type))
    }

    override fun sendEventWithData(event: AnalyticsEvent, data: EventData?) {
        // Null data passes null on, so Nisy receives JsonNull and Amplitude receives no
        // properties.
        val properties = data?.let { Gson().toJsonTree(it) }
        amplitudeSendEventJson(event, properties)
    }

    override suspend fun sendOneSignalTag(key: OneSignalTagKey, value: Any, onlyIfMissing: Boolean) {
        // Tag zaten varsa tekrar gönderilmez
        if (onlyIfMissing) {
            val tags = getOneSignalTags()
            // If no tags could be read, the tag is sent anyway.
            if (tags != null && tags.has(key.value)) return
        }

        //key
        val data = key.value

        //value
        val viewMap = value.toString()

        // The value is stored as its string, for example 5 becomes "5", which incrementCounter
        // later parses back.
        val rx = JSONObject()
        rx.put(data, viewMap)
        // Both callbacks are empty, so the result of sending the tag is not observed.
        OneSignal.sendTags(rx, SendTagsHandler({ }, { }))
    }

    override fun updateUserProperties(jsonObject: JSONObject) {
        // An empty object returns before lastUserProperties is changed.
        if (jsonObject.length() == 0) return
        val currentProtperties = jsonObject.toString()
        // The comparison uses the whole serialized string, so the same keys in a different order
        // count as a change.
        if (jsonObject.length() != 0 && lastUserProperties != currentProtperties) {
            lastUserProperties = currentProtperties
            val update = Identify()
            val keys = jsonObject.keys()
            while (keys.hasNext()) {
                // A JSONException skips only the current key; the remaining keys are still
                // processed.
                try {
                    val key = keys.next()
                    // Every value is stringified. Amplitude setOnce keeps the first value per key,
                    // while Nisy overwrites it.
                    val value = jsonObject[key].toString()
                    update.setOnce(key, value)
                    nisyReporter.set(PropertyEntry(key, JsonPrimitive(value)))
                } catch (err: JSONException) {
                }
            }
            amplitude.identify(update)
        }
    }

    // Aynı event (ve istenirse aynı data) gün içinde yalnızca bir kez gönderilir
    private suspend fun recordEvent(event: AnalyticsEvent, data: EventData?, includeData: Boolean) {
        val gson = Gson()
        // A SHORT date in Locale.ROOT gives a day-level string, so sends at 23:59 and 00:01 on the
        // next day differ and both go out.
        val dateFormat = DateFormat.getDateInstance(DateFormat.SHORT, Locale.ROOT)
        val currentTimeMillis = System.currentTimeMillis()
        val currentTimeStamp = dateFormat.format(currentTimeMillis)
        val dailySentEventsMap = getCurrentEventsMap(gson)
        // The event text and the category text are joined with no separator to form the map key.
        var currentEvent = event.text + (event.category?.text ?: "")
        if (includeData) currentEvent = currentEvent + (data?.toString() ?: "")
        // A key that has never been sent gives null, which never matches today's string, so the
        // first call always sends.
        val eventTimeStamp = dailySentEventsMap[currentEvent]?.let {
            dateFormat.format(it)
        }
        if (currentTimeStamp != eventTimeStamp) {
            sendEventWithData(event, data)
            dailySentEventsMap[currentEvent] = currentTimeMillis
        }
        // The map is saved even when nothing was sent, and entries are never removed here.
        val json = gson.toJson(dailySentEventsMap)
        dailySentEventsMapUseCase.save(DailySentEventsData(json, null))
    }

    override fun amplitudeSendEventJson(event: AnalyticsEvent, json: GsonJsonElement?) {
        val eventName = event.toStr()
        putJsonEvent(event.toStr(), json.toString())
        // Looks up the current config list and matches names regardless of case.
        val currentEvent = configEventsProvider.eventConfigs.value.firstOrNull {
            it.eventName.lowercase() == eventName.lowercase()
        }
        when {
            // Only a config explicitly marked inactive stops the Amplitude call, and Nisy has
            // already received the event above.
            currentEvent != null && !currentEvent.isActive
            -> return
        }
        val gson = Gson()
        val mapType = object : TypeToken<Map<String, Any?>>() {}
        // Gson maps JSON numbers to Double when the target type is Any.
        val valueMap = json?.let { gson.fromJson(it, mapType) }
        amplitude.track(eventName, valueMap, eventOptions)
    }
}
