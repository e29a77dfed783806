package unnamed

/** The service config over its token value (ServiceFactory 0); no first-commit file reads it. */
class ServiceConfigImpl(val tokenValue: ITokenValue)
