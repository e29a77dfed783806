package unnamed

/**
 * The zoom click's data (AnalyticsEvent.ZOOM_CLICK, sent as JSON by the platform page's resize
 * handle): the new direction, "Zoom In" or "Zoom Out".
 */
data class ZoomEventProperty(val zoom: String)
