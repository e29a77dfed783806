package unnamed

/** How an attribution event is tracked: as one of the tracker's standard events or as a custom one. */
enum class TrackEventType { TrackStandardEvent, TrackCustomEvent }
