package unnamed

/**
 * The handlers a web screen sets for the back press and the file chooser while it has nothing
 * else to do: both do nothing (a back press while a page loads is swallowed).
 */
object NavigationIconState {
    /** A file chooser request no one listens to yet. */
    @JvmField val DEFAULT_ACTION: () -> Unit = {}

    /** The back press while a page loads. */
    @JvmField val LOADING: () -> Unit = {}
}
