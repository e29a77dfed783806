package unnamed

/** The activation banner's handler over the push-message logger (ServiceFactory 20); no first-commit file reads it. */
class ActivationBannerHandler(val logger: PlugServerPushMessageServiceLogger)
