/*
 * Runs the script fetched for the holder's page URL in its web view, skipped when that view is
 * null.
 */
package unnamed

suspend fun loadPage(holder: SocialLoginWebView) {
    holder.scriptsManager.getScript(
        fileName = holder.getPageUrl(),
        false
    ).let { script ->
        holder.webView?.evaluateScript(script)
    }
}
