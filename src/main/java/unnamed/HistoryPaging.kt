package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.recyclerview.widget.RecyclerView

/** The trading history page's paging: pages of the closed positions' size, the first page first. */
fun HistoryPagingConfig(): PagingConfig = PagingConfig(pageSize = TradingHistoryRemoteProvider.PAGE_SIZE)

/** A pager over [config] from the first page, each generation on a new source from [sourceFactory]. */
fun <V : Any> HistoryPager(config: PagingConfig, sourceFactory: () -> PagingSource<Int, V>): Pager<Int, V> =
    Pager(config, null, sourceFactory)

/**
 * A trading history source that tells [onLoaded] after each load whether it failed (the history
 * page's error line follows it).
 */
class ReportingHistorySource(
    private val source: PagingSource<Int, TradingHistoryItem>,
    private val onLoaded: (failed: Boolean) -> Unit,
) : PagingSource<Int, TradingHistoryItem>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, TradingHistoryItem> =
        source.load(params).also { onLoaded(it is LoadResult.Error) }

    override fun getRefreshKey(state: PagingState<Int, TradingHistoryItem>): Int? = source.getRefreshKey(state)
}

/**
 * The history list's header and footer row (layout trading_history_load_state_footer): the
 * progress indicator while a page loads; when a page failed, the error icon, text and button. The
 * button retries the failed page ([retry]); the icon rebuilds the whole list ([reload]).
 */
class HistoryLoadStateAdapter(
    private val retry: () -> Unit,
    private val reload: () -> Unit,
) : LoadStateAdapter<HistoryLoadStateAdapter.Holder>() {

    class Holder(val binding: SettingsCompactBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState): Holder {
        val view = LayoutInflater.from(parent.context)
            .inflate(LayoutIds2.trading_history_load_state_footer, parent, false)
        val binding = SettingsCompactBinding.bindTradingHistoryError(view)
        binding.titleView.setOnClickListener { retry() }
        (binding.iconView as View).setOnClickListener { reload() }
        return Holder(binding)
    }

    override fun onBindViewHolder(holder: Holder, loadState: LoadState) {
        // Variant 12's slots: progress in contentView, the error group in secondaryView, the text in detailView.
        val binding = holder.binding
        binding.contentView.visibility = if (loadState is LoadState.Loading) View.VISIBLE else View.GONE
        binding.secondaryView.visibility = if (loadState is LoadState.Error) View.VISIBLE else View.GONE
        (binding.detailView as TextView).setText(StringResources.try_again_get_info_text)
    }
}
