package unnamed

/**
 * A platform page that shows the web platform itself (PlatformWebFragment casts itself to it when the
 * web platform opens and logs that; WebViewFragment is one).
 */
interface PlatformHostFragment {
    val logger: Logger
}
