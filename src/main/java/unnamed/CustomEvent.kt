package unnamed

/** An attribution event by name ([EventType2.text]), for ReporterApi.trackEvent: the registration, first deposit and demo try. */
typealias CustomEvent = EventType2
