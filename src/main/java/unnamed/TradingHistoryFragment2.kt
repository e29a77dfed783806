/*
 * Drives one fragment class through two screens chosen by constructor: a VPN instruction list with
 * a divider-decorated RecyclerView, or a paged trading history list for one source. Each lifecycle
 * hook branches on variant, and the untyped adapter and job fields are cast to whatever type that
 * variant stored in them. On the history page, onViewCreated calls setupRecyclerView, which
 * creates the paging adapter and starts loadTradingHistory, and then binds view model flows to the
 * views, each collected under repeatOnLifecycle of the view lifecycle. Refresh requests and the
 * load-state rows rebuild the paging pipeline by calling loadTradingHistory again.
 */
package unnamed

import android.os.Bundle
import android.view.View
import android.widget.TextView

import com.api.resources.CenteredToolbar
import androidx.appcompat.content.res.AppCompatResources

import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import androidx.paging.LoadState
import androidx.paging.cachedIn
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

// Serves two screens: variant 0 is the VPN list, variant 1 the trading history of one source.
class TradingHistoryFragment2 : ListOwner {
    /**
     * Set by the chosen constructor: 1 for the position-based one and 0 for the three-argument
     * one. Every when in the class treats any value other than 0 as the history page.
     */
    @JvmField
    val variant: Int

    /**
     * Supplies the view model for either variant through createViewModel.
     */
    @JvmField
    val viewModelFactory: ViewModelFactory

    // Variant 0: the toolbar background resource; variant 1: the index of the history source.
    @JvmField
    val position: Int

    /**
     * Returned by getBindingInflater, so the variant decides which layout is inflated.
     */
    @JvmField
    val args: BindingInflater

    // Variant 0: the ResourceProvider; variant 1: the TradingHistoryAdapter.
    @JvmField
    var adapter: Any? = null

    // Variant 0: the TradingHistoryRepository; variant 1: the Job collecting the history pages.
    @JvmField
    var job: Any? = null

    // Parent of the scope the current paging flow is cached in; cancelled on each reload.
    private var pagingCacheJob: Job? = null

    companion object {
        /**
         * Equals the variant that the three-argument constructor sets.
         */
        const val DEFAULT_VARIANT = 0
    }

    /**
     * History page constructor: position is later used as an index into the view model's
     * historySources, so it must be within that list's range.
     */
    constructor(position: Int, viewModelFactory: ViewModelFactory) : super() {
        this.variant = 1
        this.viewModelFactory = viewModelFactory
        this.position = position
        this.args = TradingHistoryPageBindingInflater
    }

    /**
     * VPN screen constructor: the extra arguments go into the untyped adapter and job fields, and
     * setupRecyclerView later reads adapter back as an ActivityContextHolder.
     */
    constructor(
        viewModelFactory: ViewModelFactory,
        resourceProvider: ActivityContextHolder,
        callback: TradingHistoryRepository
    ) : super() {
        this.variant = 0
        this.viewModelFactory = viewModelFactory
        this.adapter = resourceProvider
        this.job = callback
        this.position = R.color.toolbarBackground
        this.args = VpnInstructionBindingInflater
    }

    /**
     * Variant 0 returns the colour resource stored in position. Every other variant defers to the
     * superclass.
     */
    override val toolbarBackground: Int?
        get() = when (variant) {
            0 -> {
                this.position
            }
            else -> {
                super.toolbarBackground
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        when (variant) {
            0 -> {
                super.onViewCreated(view, savedInstanceState)
                setupRecyclerView()

                val toolbar: CenteredToolbar = (binding() as FragmentVpnInstructionBinding).toolbar
                toolbar.setupWithActivity(requireActivity())
                (binding() as FragmentVpnInstructionBinding).rootView.setOnClickListener {
                    requireActivity().onBackPressedDispatcher.onBackPressed()
                }
            }
            else -> {
                // The superclass call must come first, and setupRecyclerView must run before the
                // cast below, because it is what replaces adapter with a TradingHistoryAdapter.
                super.onViewCreated(view, savedInstanceState)
                setupRecyclerView()

                val historyAdapter = adapter as TradingHistoryAdapter
                val loadStateOwner = viewLifecycleOwner
                loadStateOwner.lifecycleScope.launch {
                    loadStateOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                        // The content overlay is visible only while a full refresh is loading.
                        // Append and prepend loads, as well as errors, leave it hidden.
                        historyAdapter.loadStateFlow.collect { loadStates ->
                            (binding() as LayoutViewBinding).contentBinding.contentView.visibility =
                                if (loadStates.refresh is LoadState.Loading) View.VISIBLE else View.GONE
                        }
                    }
                }

                ((binding() as LayoutViewBinding).contentBinding.titleView as TextView).setOnClickListener {
                    (viewModel!! as TradingHistoryViewModel).onTitleClicked()
                }

                val summary = (viewModel!! as TradingHistoryViewModel).summary
                val summaryOwner = viewLifecycleOwner
                summaryOwner.lifecycleScope.launch {
                    // The title is collected only while the view is RESUMED, so values emitted
                    // while paused are applied only after the next resume.
                    summaryOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                        summary.collect { value ->
                            ((binding() as LayoutViewBinding).contentBinding.titleView as TextView).text =
                                value.title
                        }
                    }
                }

                val be = binding() as LayoutViewBinding
                val periodViewModel = viewModel!! as TradingHistoryViewModel
                val historyViewModel = viewModel!! as TradingHistoryViewModel
                // The combine lambda sets the card's enabled state as a side effect. For example,
                // with a range selected but historyData still null, the card stays disabled.
                val headerState = combine(periodViewModel.selectedRange, historyViewModel.historyData) { period, history ->
                    be.cardView.isEnabled = isAdded && period != null && history != null
                }
                val headerOwner = viewLifecycleOwner
                headerOwner.lifecycleScope.launch {
                    headerOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                        // An empty collect is enough here, because it only has to drive the
                        // combine above, which does the work.
                        headerState.collect()
                    }
                }

                val chartData = (viewModel!! as TradingHistoryViewModel).chartData
                val chartOwner = viewLifecycleOwner
                chartOwner.lifecycleScope.launch {
                    chartOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                        // Each emitted value is cast to BetResultBottomSheetParams before it
                        // reaches showDialogIfNotShown.
                        chartData.collect { data ->
                            showDialogIfNotShown(this, this@TradingHistoryFragment2, data as BetResultBottomSheetParams)
                        }
                    }
                }

                val refreshRequests = (viewModel!! as TradingHistoryViewModel).refreshRequests
                val refreshOwner = viewLifecycleOwner
                refreshOwner.lifecycleScope.launch {
                    // Refresh requests are collected from CREATED, so a request made while the
                    // view is stopped still rebuilds the pipeline right away.
                    refreshOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                        refreshRequests.collect {
                            loadTradingHistory()
                        }
                    }
                }

                val screenState = (viewModel!! as TradingHistoryViewModel).screenState
                val screenOwner = viewLifecycleOwner
                screenOwner.lifecycleScope.launch {
                    screenOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                        screenState.collect { state ->
                            (be.contentBinding.detailView as TextView).text = state.errorRes?.let { getString(it) }
                        }
                    }
                }

                (binding() as LayoutViewBinding).recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    // canScrollVertically(-1) is true only when the list is not at its top, so the
                    // view model learns on each scroll whether the top has been left.
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        (viewModel!! as TradingHistoryViewModel).onListScrolled(recyclerView.canScrollVertically(-1))
                    }
                })

                (binding() as LayoutViewBinding).cardView.setOnClickListener {
                    (viewModel!! as TradingHistoryViewModel).onCardClicked()
                }
            }
        }
    }

    /**
     * This may be called only on the history page once the view exists, because it reads
     * viewLifecycleOwner and casts job and adapter to history types. It is called again on every
     * refresh.
     */
    fun loadTradingHistory() {
        (job as Job?)?.cancel(null)
        val tradingViewModel = viewModel!! as TradingHistoryViewModel
        // An index outside historySources throws at this line.
        val source = tradingViewModel.historySources[position]
        // The factory lambda builds a fresh paging source each time the pager needs one, for
        // example after an invalidation.
        val pagingFlow = HistoryPager(HistoryPagingConfig(), { tradingViewModel.createPagingSource(source) }).flow
        pagingCacheJob?.cancel()
        // Making the job a child of viewModelScope's job means that clearing the view model also
        // stops the cached flow, and cancelling it on the next reload drops the old cache.
        val cacheJob = Job(tradingViewModel.viewModelScope.coroutineContext[Job])
        pagingCacheJob = cacheJob
        // Caching in a child of viewModelScope, which the next reload cancels, keeps loaded pages
        // while the view stops and starts again, and the maps run after caching so they are
        // reapplied to the cached pages on each collection.
        val historyFlow = pagingFlow.cachedIn(CoroutineScope(tradingViewModel.viewModelScope.coroutineContext + cacheJob))
            .map { tradingViewModel.mapHistoryItems(it) }
            .map { tradingViewModel.insertDateSeparators(it) }
        val owner = viewLifecycleOwner
        job = owner.lifecycleScope.launch {
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // collectLatest cancels a pending submitData when newer PagingData arrives, so the
                // adapter only finishes with the latest generation.
                historyFlow.collectLatest { data ->
                    (adapter as TradingHistoryAdapter).submitData(data)
                }
            }
        }
    }

    fun setupRecyclerView() {
        when (variant) {
            0 -> {
                // The view model gets the adapter, and the RecyclerView is then set to display it.
                val vpnAdapter = VpnInstructionAdapter()
                val vpnViewModel = viewModel!! as VpnViewModel
                vpnViewModel.attachAdapter(vpnAdapter)
                (binding() as FragmentVpnInstructionBinding).vpnRecyclerView.adapter = vpnAdapter

                val context = requireContext()
                val decoration = DividerDecoration(1, context)
                val resourceContext = (adapter as ActivityContextHolder).context
                // checkNotNull turns a missing separator drawable into an IllegalStateException
                // carrying the message below.
                decoration.drawable = checkNotNull(
                    AppCompatResources.getDrawable(resourceContext, R.drawable.vpn_separator)
                ) {
                    "Returned drawable was null due to an internal error."
                }
                (binding() as FragmentVpnInstructionBinding).vpnRecyclerView.addItemDecoration(decoration)
            }
            else -> {
                val be = binding() as LayoutViewBinding
                val currentViewModel = viewModel!!
                // The click lambda captures the view model once, when the adapter is created.
                adapter = TradingHistoryAdapter { item ->
                    (currentViewModel as TradingHistoryViewModel).onHistoryItemClick(item)
                }
                // This only launches the collection. Pages reach the adapter once the view is
                // STARTED, so setting the RecyclerView's adapter afterward is enough.
                loadTradingHistory()

                val historyAdapter = adapter as TradingHistoryAdapter
                // In both load-state rows, the first action retries the failed page load on the
                // same pipeline. The second discards the pipeline and rebuilds it from page one.
                val concatAdapter = historyAdapter.withLoadStateHeaderAndFooter(
                    header = HistoryLoadStateAdapter({ historyAdapter.retry() }, { loadTradingHistory() }),
                    footer = HistoryLoadStateAdapter({ historyAdapter.retry() }, { loadTradingHistory() })
                )
                be.recyclerView.adapter = concatAdapter
            }
        }
    }

    override fun getBindingInflater(): BindingInflater {
        return args
    }

    /** The current view's binding (the page's LayoutViewBinding or the VPN screen's binding, by variant). */
    private fun binding() = binding

    /**
     * The view model type has to follow the variant, because every other method casts viewModel to
     * VpnViewModel or TradingHistoryViewModel on the same rule.
     */
    override fun createViewModel(): Lazy<BaseViewModel> {
        return when (variant) {
            0 -> {
                viewModels<VpnViewModel> { viewModelFactory }
            }
            else -> {
                viewModels<TradingHistoryViewModel> { viewModelFactory }
            }
        }
    }
}
