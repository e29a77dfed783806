/*
 * Gives ScreenListener callbacks empty bodies, so results, warnings, copy, link and navigation
 * events passed to it are discarded.
 */
package unnamed

class NoOpLogger : ScreenListener {
    override fun onAssetSelected(cause: ErrorCause) {}
    override fun onResult(code: Int, reason: String) {}
    override fun onWarning(message: String) {}
    override fun onCopy(message: String) {}
    override fun onOpenUrl(message: String) {}
    override fun onBack() {}
    override fun onRetry() {}
    override fun onClose() {}
}
