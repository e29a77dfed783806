package unnamed

/**
 * The push-message service's logger the activation banner's handler takes (ServiceFactory 20).
 * No first-commit file reads a member of it.
 */
interface PlugServerPushMessageServiceLogger
