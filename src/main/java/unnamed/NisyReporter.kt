/*
 * Report calls build each event at once, under the reporter's lock, and queue its delivery on the
 * executor, so every event carries the properties and session id of the moment it was reported.
 * Delivery happens in flush, which adds the event to the pending list and posts the whole list.
 * Only a successful post clears those events from the list. The pending list has its own lock,
 * separate from the reporter's, so reporting never waits on a request in progress.
 */
package unnamed

import android.content.Context
import android.os.Build
import com.brarirel.nisy.api.model.DataWithInfoAndProperties
import com.brarirel.nisy.api.model.DeviceInfo
import com.brarirel.nisy.api.model.IdentityInfo
import com.brarirel.nisy.api.model.LocationInfo
import com.brarirel.nisy.api.model.ScreenInfo
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.UUID
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Sends the app's events and user properties to the Nisy collector:
 * `POST {baseUrl}/api/v1/event?token={token}` with a JSON array of [DataWithInfoAndProperties].
 *
 * Events go out one request at a time on a background thread, in the order they were reported.
 * A request that fails keeps its events, and they are sent again with the next one.
 * [reportOpen] starts a session (when none is running) and reports "onForeground",
 * [reportStop] reports "onBackground"; [set] reports "identify" when the value changes.
 */
class NisyReporter(
    private val context: Context,
    private val baseUrl: String,
    private val token: String,
    private val client: OkHttpClient = OkHttpClient(),
    private val executor: ExecutorService = Executors.newSingleThreadExecutor(),
) {
    /**
     * With encodeDefaults on, fields left at their default values are still written to the JSON.
     */
    private val json = Json { encodeDefaults = true }
    /**
     * Random for each reporter instance, so a new instance reports under a new tracker id.
     */
    private val trackerId = UUID.randomUUID().toString()
    /**
     * Every built event takes its own copy of this map, so later set calls do not change events
     * already queued.
     */
    private val properties = LinkedHashMap<String, JsonElement>()
    private val pending = ArrayList<DataWithInfoAndProperties>()
    /**
     * Zero means no session has started. reportOpen sets it once, and reportStop leaves it
     * unchanged, so a later reportOpen sends only onForeground.
     */
    private var sessionId = 0L

    @Synchronized
    fun set(entry: PropertyEntry) {
        // An unchanged value sends nothing.
        if (properties[entry.name] == entry.value) return
        properties[entry.name] = entry.value
        // Identify has no event properties of its own; the changed value travels in the properties
        // snapshot that build takes.
        send(IDENTIFY, JsonNull)
    }

    fun track(event: JsonEventProperty) = send(event.name, event.properties)

    @Synchronized
    fun reportOpen() {
        if (sessionId == 0L) {
            sessionId = System.currentTimeMillis()
            send(START_SESSION, JsonNull)
        }
        send(FOREGROUND, JsonNull)
    }

    fun reportStop() = send(BACKGROUND, JsonNull)

    @Synchronized
    private fun send(type: String, eventProperties: JsonElement) {
        // Built here, not on the executor, so the event's snapshot matches the moment it was
        // reported.
        val item = build(type, eventProperties)
        executor.execute { flush(item) }
    }

    private fun flush(item: DataWithInfoAndProperties) {
        // The batch is copied under the lock so the request runs without holding it. Items added
        // meanwhile wait for the next flush.
        val batch = synchronized(pending) { pending.add(item); ArrayList(pending) }
        val body = json.encodeToString(ListSerializer(DataWithInfoAndProperties.serializer()), batch)
        val url = "$baseUrl/api/v1/event".toHttpUrl().newBuilder().addQueryParameter("token", token).build()
        val request = Request.Builder().url(url)
            .post(body.toRequestBody("application/json".toMediaType()))
            .build()
        // A non-2xx answer and an IOException both count as not sent. Any other exception is not
        // caught here.
        val sent = try {
            client.newCall(request).execute().use { it.isSuccessful }
        } catch (e: java.io.IOException) {
            false
        }
        // For example, if event a fails, pending holds [a]. The next flush of b then posts [a, b],
        // and its success removes both.
        if (sent) synchronized(pending) { pending.removeAll(batch.toSet()) }
    }

    private fun build(type: String, eventProperties: JsonElement): DataWithInfoAndProperties {
        val metrics = context.resources.displayMetrics
        // If the package lookup fails, the app version is sent as an empty string.
        val packageInfo = runCatching { context.packageManager.getPackageInfo(context.packageName, 0) }.getOrNull()
        // The time is formatted in UTC with a literal Z suffix.
        val utc = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ROOT)
            .apply { timeZone = TimeZone.getTimeZone("UTC") }
        // If this lookup fails, deviceId and the identity's id field are sent as null.
        val androidId = runCatching {
            android.provider.Settings.Secure.getString(context.contentResolver, android.provider.Settings.Secure.ANDROID_ID)
        }.getOrNull()
        return DataWithInfoAndProperties(
            eventId = UUID.randomUUID().toString(),
            eventType = type,
            trackerId = trackerId,
            identity = IdentityInfo(trackerId, null, null, null, null, null, androidId, null, null),
            properties = LinkedHashMap(properties),
            eventProperties = eventProperties,
            deviceInfo = DeviceInfo(
                deviceId = androidId,
                deviceType = Build.MODEL,
                deviceFamily = Build.MANUFACTURER,
                carrier = null,
                OS = Build.VERSION.RELEASE,
                screen = ScreenInfo(metrics.widthPixels, metrics.heightPixels, metrics.density),
            ),
            location = LocationInfo(Locale.getDefault().country, TimeZone.getDefault().id),
            language = Locale.getDefault().language,
            platform = "android",
            appName = context.packageName,
            currentAppVersion = packageInfo?.versionName ?: "",
            currentLibraryVersion = LIBRARY_VERSION,
            sessionId = sessionId,
            utcTime = utc.format(Date()),
        )
    }

    private companion object {
        const val LIBRARY_VERSION = "1.0"
        const val IDENTIFY = "identify"
        const val START_SESSION = "onStartSession"
        const val FOREGROUND = "onForeground"
        const val BACKGROUND = "onBackground"
    }
}
