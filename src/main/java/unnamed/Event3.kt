package unnamed

/** An event emitted by a screen or a subscription. */
abstract class Event3
