package unnamed

/** Base of the events the app sends to its screens and connections. */
abstract class Event {
    /** A page (the trading history's tab) added at [position]. */
    class Add(val position: Int) : Event()

    /** The page (the trading history's tab) at [position] removed. */
    class Remove(val position: Int) : Event()
}
