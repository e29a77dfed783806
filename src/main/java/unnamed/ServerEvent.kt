package unnamed

/**
 * The main activity as the connection banner sees it (NetworkBannerUpdater,
 * RobotConnectionViewModel.observeConnectionStatus): the host the server's connection events are
 * shown on.
 */
interface ServerEvent
