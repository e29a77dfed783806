/*
 * Click listener shared by two buttons of TradingHistoryFragment2: index 0 launches a reload
 * lambda on the fragment's view model, and any other index reloads the fragment's trading history
 * adapter.
 */
package unnamed

import android.view.View

class TradingClickListener(
    val owner: TradingHistoryFragment2,
    val index: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        // One listener class serves two buttons; index selects the action.
        when (index) {
            0 -> {
                val fragment = this.owner
                val variant = TradingHistoryFragment2.DEFAULT_VARIANT
                // The cast fails if the fragment's viewModel is not a TradingHistoryViewModel.
                val viewModel = fragment.viewModel as TradingHistoryViewModel
                CoroutineLaunchers.launchSafe(viewModel, TradingHistoryReloadLambda(viewModel, null))
            }
            else -> {
                val fragment = this.owner
                val variant = TradingHistoryFragment2.DEFAULT_VARIANT
                fragment.tradingHistoryAdapter.reload()
            }
        }
    }
}
