/*
 * Runs the base cleaner's prepare and loads a script from the provider's URL. If a WebView is
 * given, it runs that script and then calls clearWithdrawPage() in the page.
 */
package unnamed

import android.webkit.WebView

class WithdrawPageCleaner(
    private val urlsProvider: UrlsProvider,
    showAlertDialogUseCase: ShowAlertDialogUseCase,
    private val scriptsManager: WebViewScriptsManager,
) : BaseCleaner(showAlertDialogUseCase) {

    override suspend fun clearWithdrawPage(view: WebView?) {
        super.prepare()
        val script = scriptsManager.getScript(urlsProvider.scriptUrl, false)
        view?.runScript(script)
        view?.runScript("clearWithdrawPage();")
    }
}
