package unnamed

/** The properties object of an analytics event (serialized to JSON by the reporter). */
interface EventData
