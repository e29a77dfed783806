/*
 * One click listener serves many unrelated buttons: type picks the branch, and first and second
 * carry that branch's objects. These are cast on each click, so a mismatched pair fails with
 * ClassCastException when clicked, not when the listener is built. Dialog branches close their
 * dialog and run a callback or submit.
 */
package unnamed

import android.view.View
import android.webkit.WebView
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ClickDispatcher2(
    val type: Int,
    val first: Any?,
    val second: Any?
) : View.OnClickListener {
    @Suppress("UNCHECKED_CAST")
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                val holder = first as ViewModelHolder
                val panel = second as RetryPanel
                val viewModel = holder.viewModel as RetryViewModel
                // The retry runs in AppScope without being awaited, so the panel is marked as
                // retrying and its error is cleared at once.
                AppScope.launch { viewModel.retry() }
                panel.retryStarted = true
                panel.showError(null)
            }
            1 -> {
                val onItemClick = first as (CatalogItem) -> Unit
                val item = second as CatalogItem
                onItemClick(item)
            }
            2 -> {
                val dialog = first as ActionDialog
                val action = second as () -> Unit
                dialog.dismiss()
                action()
            }
            3 -> {
                val captchaBinding = first as CaptchaBinding
                // Each click reloads the dialog's current captchaUrl value into the binding's
                // WebView.
                val captchaDialog = second as CaptchaDialog
                (captchaBinding.webView as WebView).loadUrl(captchaDialog.captchaUrl.value)
            }
            4 -> {
                val adapter = first as TradingAssetAdapter
                val tradingAsset = second as TradingAsset
                adapter.onAssetClick(tradingAsset)
            }
            5 -> {
                val dialog = first as InfoDialog
                val data = second as InfoDialogData
                dialog.dismiss()
                data.onConfirm()
            }
            6 -> {
                val dialog = first as ParamsDialog
                val params = second as DialogParams
                // Submit runs in AppScope on the main thread, as before, so it outlives the dialog and
                // is not cancelled when the dialog's lifecycle ends.
                AppScope.launch(Dispatchers.Main.immediate) { params.submit() }
                // onClick runs on the main thread, so Main.immediate starts submit before this
                // dismiss, up to its first suspension.
                dialog.dismiss()
            }
            7 -> {
                val onItemClick = first as (HistoryItem) -> Unit
                val item = second as HistoryItem
                onItemClick(item)
            }
            else -> {
                val dialog = first as MessageDialog
                val data = second as MessageDialogData
                dialog.dismiss()
                // onAction is optional; when it is null the click only dismisses the dialog.
                data.onAction?.invoke()
            }
        }
    }
}
