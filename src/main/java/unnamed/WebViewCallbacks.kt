package unnamed

/**
 * What a web-view screen asks of its host: [navigateBack] when the page has nothing to go back to,
 * [start] when its flow begins. Each does nothing unless the host overrides it.
 */
interface WebViewCallbacks {
    fun navigateBack() {}

    fun start() {}
}

/** The callbacks the account verification page's view model hands its base (what the page asks of its host). */
typealias AccountVerificationCallbacks = WebViewCallbacks
