/*
 * Passes a currency's decimal digit count to a script on the web page.
 */
package unnamed

import android.webkit.WebView

class RecommendedDepositInserter(private val currencyCode: String?, private val settings: DepositWebController, private val webView: WebView) {
    suspend fun insert() {
        // A null currencyCode falls back to the app's current currency.
        val currency = currencyCode ?: settings.appData.currencyFlow.value
        val decimalDigits = (settings.depositValuesProvider as DepositValuesProviderImpl).getDecimalDigits(currency.lowercase())
        val str = "insertRecommendedDeposit($decimalDigits);"
        webView.runScript(str)
    }
}
