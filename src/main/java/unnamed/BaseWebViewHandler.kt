/*
 * Abstract WebViewBridge base that also keeps a RouterHolder2 callback for subclasses.
 */
package unnamed

abstract class BaseWebViewHandler(
    appDataRepository: AppDataRepository,
    webViewCallbacks: WebViewCallbacks,
    val callback: RouterHolder2,
) : WebViewBridge(appDataRepository, webViewCallbacks)
