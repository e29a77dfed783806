package unnamed

/** The attribution event being built: its [name], and whether it is one of the tracker's standard events. */
class TrackEventProperties(val name: String) {
    var standard: Boolean = false
}
