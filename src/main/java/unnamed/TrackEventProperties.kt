package unnamed

/**
 * The attribution event being built: its [name], whether it is one of the tracker's standard events,
 * and its parameters ([params], by name; [EventParams] adds them).
 */
class TrackEventProperties(val name: String) {
    var standard: Boolean = false
    val params: MutableMap<String, String> = LinkedHashMap()
}
