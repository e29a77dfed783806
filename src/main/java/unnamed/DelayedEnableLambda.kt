package unnamed

import kotlinx.coroutines.delay

// Waits for the page to load, then re-enables resizing after a short pause.
suspend fun DelayedEnableLambda(dataSource: WebViewFragment, switchView: PlatformWebViewFragmentView) {
    // Resizing stays disabled until the page load completes and the 500 ms pause ends.
    dataSource.waitForLoad()
    delay(500)
    switchView.platformResize.isEnabled = true
}
