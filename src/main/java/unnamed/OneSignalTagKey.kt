package unnamed

/** The name of a OneSignal tag the analytics reporter sets ([value]). */
data class OneSignalTagKey(val value: String)
