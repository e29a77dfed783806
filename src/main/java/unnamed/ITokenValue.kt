package unnamed

/**
 * The token value the service config is built over (the app graph's switch, ServiceFactory 0).
 * No first-commit file reads a member of it.
 */
interface ITokenValue
