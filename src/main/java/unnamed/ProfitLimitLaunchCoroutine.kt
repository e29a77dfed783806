/*
 * Ties a ProfitLimitDataFetch over the given data source to the owner's lifecycle and hands the
 * chart fragment to its AwaitAndShow.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle

internal suspend fun LifecycleOwner.runProfitLimitLaunch(
    state: Lifecycle.State,
    dataSource: DataSource,
    profitLimitViewModel: AbstractLineChartFragment
) {
    // The block is cancelled when the lifecycle falls below state and rerun on return, so each
    // pass builds a fresh fetch.
    repeatOnLifecycle(state) {
        ProfitLimitDataFetch(
            dataSource = dataSource,
        ).AwaitAndShow(
            nav = profitLimitViewModel
        )
    }
}
