package unnamed

/**
 * An empty singleton object that has no members declared here.
 */
object SharedDefaults
