package unnamed

/** What DailySentEventsPreference stores: the JSON map of event key -> last sent time (ms). */
data class DailySentEventsData(val json: String?, val updatedAt: Long?)
