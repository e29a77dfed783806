package unnamed

/** An attribution event by name ([AttributionEventType.text]), for ReporterApi.trackEvent: the registration, first deposit and demo try. */
typealias CustomEvent = AttributionEventType
