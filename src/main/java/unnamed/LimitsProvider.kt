package unnamed

/** The limits the loss-limit controller takes (ComponentProvider's default case); no first-commit file reads a member of it. */
interface LimitsProvider
