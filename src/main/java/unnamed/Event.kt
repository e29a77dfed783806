package unnamed

/** Base of the events the app sends to its screens and connections. */
abstract class Event
