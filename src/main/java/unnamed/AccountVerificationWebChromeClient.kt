/*
 * Hands the WebView's file-chooser request to the owner instead of showing a chooser here. When
 * onShowFileChooser gets a non-null WebView and params, it stores the result callback in
 * filePathCallback, calls onChooserRequested and reports the request as handled. The owner then
 * answers through the stored callback.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebView

class AccountVerificationWebChromeClient(
    activity: Activity,
    context: Context,
    showAlertDialogUseCase: ShowAlertDialogUseCase,
) : CustomWebChromeClient(
    showAlertDialogUseCase = showAlertDialogUseCase,
) {
    /**
     * Set by the owner before a chooser request arrives; whatever it does, the request is still
     * reported as handled.
     */
    var onChooserRequested: () -> Unit = NavigationIconState.DEFAULT_ACTION

    var filePathCallback: ValueCallback<Array<Uri>>? = null

    private fun handleFileChooser(
        webView: WebView?,
        filePathCallback: ValueCallback<Array<Uri>>?,
        fileChooserParams: FileChooserParams?,
    ): Boolean {
        // Null WebView or params returns false without touching the stored callback.
        if (webView != null && fileChooserParams != null) {
            this.filePathCallback = filePathCallback
            onChooserRequested.invoke()
            return true
        }
        return false
    }

    override fun onShowFileChooser(
        webView: WebView?,
        filePathCallback: ValueCallback<Array<Uri>>?,
        fileChooserParams: FileChooserParams?,
    ): Boolean = handleFileChooser(
        webView = webView,
        filePathCallback = filePathCallback,
        fileChooserParams = fileChooserParams,
    )

    /**
     * Always false, and handleFileChooser never checks it.
     */
    fun isFileChooserEnabled(): Boolean = false
}

/** The account verification page's chrome client (its file chooser) under the name the page takes it by. */
typealias AccountVerificationWebChromeClientApi = AccountVerificationWebChromeClient
