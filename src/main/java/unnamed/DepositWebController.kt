/*
 * Drives a deposit page in a WebView. When a page whose URL contains the counting URL loads, it
 * injects a script, calls insertRecommendedDeposit and starts a one-minute timer that clears the
 * inserting flag. The page answers through the "Android" bridge, where a GetDepositValuesBase64
 * event fills the fields unless a fill is already running. insertState is true while either the
 * flag is set or the chrome client reports loading.
 */
package unnamed

import android.webkit.WebView
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.minutes

class DepositWebController(
    val appData: AppDataRepository,
    private val scriptsManager: ScriptsManager,
    val depositValuesProvider: DepositValuesProvider,
    private val urlsProvider: DepositUrlsProvider,
    webChromeClient: DepositWebChromeClient,
) : CustomizeDepositWebViewUseCase {

    /**
     * Blocks a second fill while one runs; cleared by a non-deposit page load or by the timeout.
     */
    internal val isInserting = MutableStateFlow(false)

    private var timeoutJob: Job? = null

    /**
     * Started eagerly in AppScope, so the value stays current even with no collectors.
     */
    override val insertState: StateFlow<Boolean> = combine(
        isInserting,
        webChromeClient.loadingFlow,
    ) { inserting, loading -> inserting || loading }.stateIn(
        scope = AppScope,
        started = SharingStarted.Eagerly,
        initialValue = false,
    )

    /**
     * Injects the deposit script and the recommended deposit once a deposit page is loaded.
     */
    override suspend fun handlePageLoaded(webView: WebView, url: String) {
        val currentDepositUrl = urlsProvider.countingUrl

        // Any other page ends an insert at once.
        if (!url.contains(currentDepositUrl)) {
            isInserting.value = false
            return
        }

        val script = scriptsManager.getScript(
            fileName = urlsProvider.scriptUrl,
            isFromDevServer = false,
        )

        webView.evaluateExtendedScript(script)

        webView.evaluateJsFunction(
            "insertRecommendedDeposit",
            depositValuesProvider.loadRecommendedDeposit(),
        )

        // Cancelling the old timer makes each deposit page load restart the full timeout.
        timeoutJob?.cancel()
        timeoutJob = BackgroundScope.launch {
            delay(timeout)
            isInserting.value = false
        }
    }

    override fun addAndroidInterface(
        webView: WebView,
    ) {
        // Removing first leaves one bridge under this name when called again on the same WebView.
        webView.removeJavascriptInterface("Android")

        webView.addJavascriptInterface(
            AndroidBridge { event ->
                when (event) {
                    is JsEvent.GetDepositValuesBase64 -> if (isInserting.value.not()) {
                        // Set before filling so repeated events during a fill are ignored.
                        isInserting.value = true
                        webView.evaluateFillFields(
                            depositValuesBase64 = event.data,
                        )
                    }

                    is JsEvent.LogMessage -> {}
                }
            },
            "Android",
        )
    }

    internal companion object {
        private const val initialCount = 0
        internal val timeout = 1.minutes
    }
}
