/*
 * Runs a trading chart screen: on view creation it shows a shimmer placeholder, wires the chart
 * view and buttons, starts an endless one-minute linear ValueAnimator that acts as a frame clock,
 * and subscribes to many view model flows with coroutines bound to the view lifecycle. Each
 * animator frame ticks the view model's timer and appends the live price point to the chart.
 * updateChartRange recomputes the chart's visible window, and is triggered by sound counter
 * emissions, the move-to-end action and the chart's own range listener. The shimmer is hidden by
 * trading history emissions or the range update callback, and the combined loading flag shows or
 * hides it. The animator is kept in a field so that onDestroyView can cancel it.
 */
package unnamed

import android.animation.ValueAnimator
import android.os.Bundle
import android.transition.AutoTransition
import android.transition.TransitionManager
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.TextView
import androidx.core.animation.addPauseListener
import androidx.fragment.app.viewModels
import com.welmefen.feature.platform.screens.chart.PlatformChartFragmentTradingHistoryLayoutManager
import androidx.lifecycle.Lifecycle.State as LifecycleState
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import unnamed.DrawableIds2 as SignalsDrawable
import unnamed.R.drawable as PlatformDrawable
import unnamed.R.attr as PlatformAttr
import unnamed.R.attr as ThemeAttr
import kotlinx.coroutines.Job as ScheduledTask

/**
 * Every view access goes through bindingProvider.binding!!, which throws when the binding is null,
 * so each method here that touches views must run only while the binding exists.
 */
class PlatformChartContainerFragment(
    @JvmField val viewModelFactory: ViewModelFactory,
    @JvmField val bindingProvider: PlatformChartBindingProvider,
    @JvmField val initLineChartUseCase: InitLineChartUseCase,
    @JvmField val moveToPlatformChartEndUseCase: MoveToChartEndUseCase,
    /** The price chart's use cases (the traded asset's history, then its live price at each tick), scrolled by [moveToPlatformChartEndUseCase]. */
    @JvmField val lineChartUseCase: ChartInitializer,
) : BackStackEntry(bindingProvider) {

    /** The chart page's view model (its [createViewModel] lazy). */
    override val viewModel: PlatformChartViewModel?
        get() = super.viewModel as PlatformChartViewModel?

    @JvmField
    var loadingAnimator: ValueAnimator? = null

    @JvmField
    var scheduledTask: ScheduledTask? = null

    /**
     * Starts an AutoTransition on rootLayout lasting longAnimDuration, so that the layout changes
     * made right after it (the shimmer's visibility) animate instead of jumping; setShimmerVisible
     * calls it before every toggle.
     */
    fun beginContentTransition() {
        val transition = AutoTransition().setDuration(resources.longAnimDuration.inWholeMilliseconds)
        TransitionManager.beginDelayedTransition(bindingProvider.binding!!.rootLayout, transition)
    }

    /**
     * The animator repeats infinitely and its listeners call viewModel!!, so it must be cancelled
     * before the view goes away, or it would keep ticking after the view is gone.
     */
    override fun onDestroyView() {
        loadingAnimator?.cancel()
        super.onDestroyView()
    }

    override fun onViewCreated(
        view: View,
        bundle: Bundle?,
    ) {
        super.onViewCreated(view, bundle)
        // The shimmer stays on until trading history arrives, the range update completes, or the
        // loading flag turns false.
        setShimmerVisible(true)

        val provider = bindingProvider
        provider.binding!!.headerButton.setOnClickListener { viewModel!!.onHeaderClicked() }

        val soundCounter = viewModel!!.soundCounter
        viewLifecycleOwner.let { owner ->
            owner.lifecycleScope.launch {
                // repeatOnLifecycle cancels the collection when the view drops below STARTED and
                // restarts it when the view returns, so the chart range is recomputed only while
                // the view is visible.
                owner.repeatOnLifecycle(LifecycleState.STARTED) {
                    soundCounter.collect { updateChartRange() }
                }
            }
        }
        moveToPlatformChartEndUseCase.setAction { updateChartRange() }
        // The first callback recomputes the range when the chart asks for it; the second forwards
        // the tapped entry to the view model.
        provider.getChartView().setListeners({ updateChartRange() }, { entry -> viewModel!!.onPointSelected(entry) })
        // Scrolling is configured before onChartInit hands the same chart view to the chart's use
        // cases.
        initLineChartUseCase.isScrollingFlow(provider.getChartView())
        lineChartUseCase.onChartInit(provider.getChartView())

        // The single int value is never read; the animator only serves to get a callback on every
        // frame.
        val animator = ValueAnimator.ofInt(0)
        animator.addUpdateListener { viewModel!!.onTimerTick() }
        // Each frame also puts the live price's next point onto the chart, after the asset's history
        // (as the robot's line chart ticks its price); the chart is redrawn while the page is resumed.
        animator.addUpdateListener {
            val vm = viewModel!!
            lineChartUseCase.addBetEntry(
                vm.chartPoint(), vm.lineChartTimeUseCase.currentTimeFrame(), vm.visibleDuration.value.inWholeMilliseconds, { null }, { isResumed },
            )
        }
        // These core-ktx callbacks fire when the animator is paused or resumed, and keep the view
        // model's timer state in step with the animation.
        animator.addPauseListener(
            onResume = { viewModel!!.onTimerResumed() },
            onPause = { viewModel!!.onTimerPaused() },
        )
        animator.interpolator = LinearInterpolator()
        // One cycle lasts 60000 ms; with INFINITE repeats and a linear interpolator, frames keep
        // coming at an even pace until the animator is cancelled.
        animator.setDuration(1.toDuration(DurationUnit.MINUTES).inWholeMilliseconds)
        animator.repeatCount = ValueAnimator.INFINITE
        // Stored so that onDestroyView can cancel this exact instance.
        loadingAnimator = animator
        animator.start()

        val historyBinding = provider.binding!!
        val tradingHistoryAdapter = TradeHistoryAdapter(viewModel!!::onTradeClicked)
        val payoutCalculatorField = viewModel!!.payoutCalculatorField
        viewLifecycleOwner.let { owner ->
            owner.lifecycleScope.launch {
                // Unlike most collectors here, this one runs only while RESUMED, so payout changes
                // reach the view model only while the page is in the foreground.
                owner.repeatOnLifecycle(LifecycleState.RESUMED) {
                    payoutCalculatorField.collect { viewModel!!.onPayoutChanged(it) }
                }
            }
        }
        val historyCounter = viewModel!!.historyCounter
        viewLifecycleOwner.let { owner ->
            owner.lifecycleScope.launch {
                owner.repeatOnLifecycle(LifecycleState.STARTED) {
                    historyCounter.collect { tradingHistoryAdapter.submitList(it) }
                }
            }
        }
        with(historyBinding.tradingHistoryList) {
            this.adapter = tradingHistoryAdapter
            // Throws if the fragment is not attached to a context.
            requireContext()
            layoutManager = PlatformChartFragmentTradingHistoryLayoutManager()
        }

        val tradingHistoryUseCase = viewModel!!.tradingHistoryUseCase
        viewLifecycleOwner.let { owner ->
            owner.lifecycleScope.launch {
                // CREATED keeps this collection alive while the view is stopped too; every
                // emission hides the shimmer, not just the first.
                owner.repeatOnLifecycle(LifecycleState.CREATED) {
                    tradingHistoryUseCase.collect { setShimmerVisible(false) }
                }
            }
        }
        val chartHistory = viewModel!!.chartHistory
        viewLifecycleOwner.let { owner ->
            owner.lifecycleScope.launch {
                owner.repeatOnLifecycle(LifecycleState.STARTED) {
                    chartHistory.collect { lineChartUseCase.onHistoryLoaded(it) }
                }
            }
        }
        val chartLoadUseCase = viewModel!!.chartLoadUseCase
        viewLifecycleOwner.let { owner ->
            owner.lifecycleScope.launch {
                owner.repeatOnLifecycle(LifecycleState.STARTED) {
                    // Each emission redraws the chart; the same flow's current Duration is also
                    // read by updateChartRange.
                    chartLoadUseCase.collect { provider.getChartView().invalidate() }
                }
            }
        }

        val itemPlatformChart = provider.binding!!.itemPlatformChart
        val currentPrice = viewModel!!.currentPrice
        viewLifecycleOwner.let { owner ->
            owner.lifecycleScope.launch {
                owner.repeatOnLifecycle(LifecycleState.STARTED) {
                    currentPrice.collect { price ->
                        viewModel!!.onPriceChanged(price)
                        itemPlatformChart.root.invalidate()
                    }
                }
            }
        }
        val callBack = viewModel!!.callBack
        viewLifecycleOwner.let { owner ->
            owner.lifecycleScope.launch {
                owner.repeatOnLifecycle(LifecycleState.STARTED) {
                    // The chart item is shown only while the callback value is non-null.
                    callBack.collect { callback ->
                        itemPlatformChart.root.visibility = if (callback != null) View.VISIBLE else View.GONE
                    }
                }
            }
        }
        val payoutCounter = viewModel!!.payoutCounter
        viewLifecycleOwner.let { owner ->
            owner.lifecycleScope.launch {
                owner.repeatOnLifecycle(LifecycleState.STARTED) {
                    payoutCounter.collect { itemPlatformChart.itemPlatformChartIconProgress.invalidate() }
                }
            }
        }

        val binding = provider.binding!!
        val mergedChartFlow = viewModel!!.mergedChartFlow
        viewLifecycleOwner.let { owner ->
            owner.lifecycleScope.launch {
                owner.repeatOnLifecycle(LifecycleState.STARTED) {
                    mergedChartFlow.collect { binding.rootLayout.invalidate() }
                }
            }
        }
        val balanceFlow = viewModel!!.balanceFlow
        viewLifecycleOwner.let { owner ->
            owner.lifecycleScope.launch {
                owner.repeatOnLifecycle(LifecycleState.STARTED) {
                    // The trade button is enabled only while a balance is present, so a null
                    // balance blocks openPosition from being clicked.
                    balanceFlow.collect { balance ->
                        binding.tradeButtonLayout.buttonView.isEnabled = balance != null
                    }
                }
            }
        }
        // combine emits only after each of the six flows has emitted once, and then on every
        // change to any of them; only index 4 (isLoading) is read, while the others just trigger a
        // recompute. launchIn uses the view lifecycle scope without repeatOnLifecycle, so this
        // runs until the view is destroyed, even while stopped.
        combine(
            viewModel!!.signal,
            viewModel!!.canInitTrade,
            viewModel!!.symbolValues,
            viewModel!!.currentSymbol,
            viewModel!!.isLoading,
            viewModel!!.chartOptions,
        ) { values ->
            val isLoading = values[4] == true
            // A null or false flag counts as not loading. For example, true shows the shimmer and
            // hides the chart item, and this can re-show the shimmer after trading history has
            // hidden it.
            setShimmerVisible(isLoading)
            binding.itemPlatformChart.root.visibility = if (isLoading) View.GONE else View.VISIBLE
        }.launchIn(viewLifecycleOwner.lifecycleScope)
        val accountModeCounter = viewModel!!.accountModeCounter
        viewLifecycleOwner.let { owner ->
            owner.lifecycleScope.launch {
                owner.repeatOnLifecycle(LifecycleState.STARTED) {
                    accountModeCounter.collect { binding.footerButton.invalidate() }
                }
            }
        }

        with(provider.binding!!) {
            youHaveNotTradesIcon.loadImage(PlatformDrawable.ic_you_have_not_trades)
            itemPlatformChart.signalButton.setOnClickListener { viewModel!!.updateCurrentSignalPrice() }
            historyButton.setOnClickListener { viewModel!!.onHistoryClicked() }
            val progressIcon = itemPlatformChart.itemPlatformChartIconProgress
            progressIcon.loadImage(SignalsDrawable.ic_signals_in_progress)
            // The progress icon's tint comes from the theme attribute, so it follows the current
            // theme.
            progressIcon.setColorFilter(getColorFromAttr(PlatformAttr.platformSearchSignalIconColor))
            itemPlatformChart.signalInfo.icon.setImageTintList(getColorStateListFromAttr(ThemeAttr.surface))
            footerButton.setOnClickListener { viewModel!!.onFooterClicked() }
            // The cast throws ClassCastException if the layout's buttonView is not a TextView.
            val actionButton = tradeButtonLayout.buttonView as TextView
            actionButton.setOnClickListener { viewModel!!.openPosition() }
        }
    }

    /**
     * Animates the change through beginContentTransition, and stops the shimmer's animation when
     * it is hidden, so it does not keep running while GONE.
     */
    fun setShimmerVisible(shimmerVisible: Boolean) {
        beginContentTransition()
        with(bindingProvider.binding!!.shimmerLayout!!) {
            if (shimmerVisible) startShimmer()
            else stopShimmer()
            visibility = if (shimmerVisible) View.VISIBLE else View.GONE
        }
    }

    /**
     * The viewModels delegate scopes the view model to this fragment and builds it through
     * viewModelFactory on first access.
     */
    override fun createViewModel(): Lazy<PlatformChartViewModel> {
        return viewModels(factoryProducer = { viewModelFactory })
    }

    /**
     * Converts both Durations to milliseconds before passing them, so a 5-minute visible duration
     * becomes 300000. onRangeChanged receives the new range, and the last callback hides the
     * shimmer once the range has been applied.
     */
    fun updateChartRange() {
        val timeFrame = viewModel!!.lineChartTimeUseCase.currentTimeFrame()
        initLineChartUseCase.updateRange(
            timeFrame,
            viewModel!!.chartLoadUseCase.value.inWholeMilliseconds,
            viewModel!!.visibleDuration.value.inWholeMilliseconds,
            viewModel!!::onRangeChanged,
            { setShimmerVisible(false) },
        )
    }

    companion object {
        const val INITIAL_TAB_INDEX = 0

        init {
            // Evaluated once when the class is loaded; the result is not kept.
            10.toDuration(DurationUnit.MILLISECONDS)
        }
    }
}
