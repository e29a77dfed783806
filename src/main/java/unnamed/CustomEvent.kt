package unnamed

/** An attribution event by name ([text]), for ReporterApi.trackEvent. */
data class CustomEvent(val text: String)
