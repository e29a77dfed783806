/*
 * Hides the chart's network-error views and starts the loading shimmer, then suspends collecting
 * chart state.
 */
package unnamed

import android.view.View

internal suspend fun BetResultDialog.runChartErrorLoading() {
    prepareChartReload(this)
    binding.dialogChartNetworkErrorViewsContainer.visibility = View.GONE
    binding.dialogChartLoadingShimmer.visibility = View.VISIBLE
    binding.dialogChartLoadingShimmer.startShimmer()

    collectChartState()
}
