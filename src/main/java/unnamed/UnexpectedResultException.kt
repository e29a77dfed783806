package unnamed

/** A step of the bet flow returned something other than what its caller expects. */
class UnexpectedResultException : IllegalStateException("Unexpected result")
