package unnamed

/** A result parsed from a server response. */
interface ServerResult
