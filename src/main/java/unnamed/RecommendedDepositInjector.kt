/*
 * Chrome client that injects the script found at the recommended-deposit URL into a web view, then
 * calls insertRecommendedDeposit with the fetched deposit value.
 */
package unnamed

import android.webkit.WebView

class RecommendedDepositInjector(private val urlsProvider: UrlsProvider, showAlertDialogUseCase: ShowAlertDialogUseCase, private val scriptsManager: WebViewScriptsManager, private val depositValuesProvider: DepositValuesProvider) :
        CustomWebChromeClient(showAlertDialogUseCase) {
    suspend fun insertRecommendedDeposit(view: WebView?) {
        // The script goes in before the call below, which runs after it in the page.
        view.injectScript(
                scriptsManager.getScript(urlsProvider.recommendedDepositScriptUrl, false)
        )
        view.executeScript(
                "insertRecommendedDeposit(${depositValuesProvider.fetchDepositValue()});"
        )
        depositValuesProvider.fetchDepositValue().toString()
    }
}

/** The deposit screens name the deposit page's chrome client so. */
typealias DepositWebChromeClient = RecommendedDepositInjector
