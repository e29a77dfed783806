package unnamed

/**
 * Base for WebView bridges; keeps the given WebView callbacks.
 */
open class WebViewBridge(
    appData: TokenUseCoordinator,
    webViewCallbacks: WebViewCallbacks
) : WebViewBase(appData) {
    /**
     * Subclasses reach the callbacks through this property; the base class only receives appData.
     */
    val callbacks: WebViewCallbacks = webViewCallbacks

    /** The page was loaded again (the user asked for a reload); the bridge keeps no page state of its own to reset. */
    open fun onWebViewReloaded() {}
}
