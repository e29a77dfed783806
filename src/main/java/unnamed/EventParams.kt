package unnamed

import java.util.Locale

/**
 * The parameters an attribution event (ReporterApi.trackEvent) can carry. `EventParams(key, event)`
 * adds the parameter [key] to the event being built ([TrackEventProperties]) and gives the event back.
 */
object EventParams {
    /** The device's country (its locale's ISO code). */
    const val COUNTRY = "country"

    operator fun invoke(key: String, event: Any): Any {
        val properties = event as TrackEventProperties
        val value = when (key) {
            COUNTRY -> Locale.getDefault().country
            else -> throw IllegalArgumentException("Unknown event parameter: $key")
        }
        properties.params[key] = value
        return properties
    }
}
