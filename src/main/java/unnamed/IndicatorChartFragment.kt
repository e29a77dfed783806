/*
 * Shows a price chart with an optional indicator chart below it, and keeps both charts, their
 * titles, separators and shimmer placeholders in step with view-model state. startObservingFlows
 * collects the view model's flows while the view is at least STARTED; the indicator state is
 * collected while it is at least CREATED. Indicator states and chart events go through
 * bindIndicatorState and loadChartData, which pick the drawing callbacks, swap chart views in the
 * root container and set visibility. onChartReady reads the data for the current indicator key and
 * draws it through drawIndicatorData, which draws nothing until bindIndicatorState has set
 * lineChart.
 */
package unnamed

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.takeWhile
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The two middle parameters go straight to the superclass. The factories are kept as properties
 * for provideViewModel and bindIndicatorState.
 */
class IndicatorChartFragment(
    val viewModelFactory: ViewModelFactory,
    initLineChartUseCase: InitLineChartUseCase,
    hideChartLocalExperiment: HideChartExperiment,
    val indicatorInitializerFactory: IndicatorInitializerFactory
) : AbstractLineChartFragment(initLineChartUseCase, hideChartLocalExperiment) {

    /**
     * Callbacks chosen by bindIndicatorState for the current indicator type. drawIndicatorData
     * returns without drawing while this is null.
     */
    var lineChart: ChartCallbacks? = null

    /**
     * The extra chart view that bindIndicatorState last added. The next rebind removes it from the
     * container before adding a new one, and removeChartView sets it back to null.
     */
    var indicatorChart: BaseChartView? = null

    override val chartState: BindingInflater =
        ActiveRobotInvestmentBindingInflater

    /**
     * Starts false. It is combined with chartLoadingFlow in startObservingFlows, and the loading
     * overlay shows while either value is true.
     */
    val loadingState = MutableStateFlow(false)

    /**
     * The cast throws ClassCastException if the superclass binding is of any other type.
     */
    override val binding: ActiveRobotInvestmentFragmentBinding
        get() = super.binding as ActiveRobotInvestmentFragmentBinding

    fun bindIndicatorState(indicatorState: IndicatorState) {
        val indicatorType = viewModel.indicatorTypeProvider.currentValue()
        // RSI and CCI share the rsi callbacks. Any type not listed, Empty included, falls to the
        // summary callbacks; for example, STOCH gives stochCallbacks.
        val useCase = when(indicatorType){
            in listOf(LimitsDataProvider.RSI, LimitsDataProvider.CCI) -> {
                indicatorInitializerFactory.rsiCallbacks
            }
            LimitsDataProvider.STOCH -> {
                indicatorInitializerFactory.stochCallbacks
            }
            LimitsDataProvider.MACD -> {
                indicatorInitializerFactory.macdCallbacks
            }
            else -> {
                indicatorInitializerFactory.summaryCallbacks
            }
        }
        // This is stored before any view work, so it is set even when no new indicator view is
        // added below.
        lineChart = useCase

        binding.indicatorChartTitle.isVisible = indicatorType != LimitsDataProvider.Empty
        binding.indicatorChartTitle.text = indicatorType.title
        val chart = chartView
        if (chart != null) {
            // The x axis is told whether the indicator is Empty and is given this fragment.
            chart.setXAxis(
                IndicatorXAxis(
                    indicatorType == LimitsDataProvider.Empty, this
                )
            )
        }
        binding.indicatorChartMockView.isVisible = indicatorType != LimitsDataProvider.Empty

        val chartView2 = chartView
        if (chartView2 != null) {
            // The maximum depends only on whether the indicator is Empty: 60f for Empty and 0f for
            // every other type.
            if (indicatorType == LimitsDataProvider.Empty) {
                chartView2.setMaxValue(60f)
            } else {
                chartView2.setMaxValue(0f)
            }
        }

        binding.indicatorChartSeparator.visibility = when (indicatorType) {
            LimitsDataProvider.Empty -> View.GONE
            else -> View.VISIBLE
        }

        // A new indicator chart view is added to the layout only when state has data and the
        // experiment is enabled. Each call generates a fresh id and replaces the previous view.
        if (indicatorState.hasData && hideChartLocalExperiment.isEnabled()) {
            // The previous indicator view is removed first, so repeated states do not stack views
            // in the container.
            getChartContainer().removeView(indicatorChart)
            val chart = viewModel.indicatorChartView()
            // Only an IndicatorChartView or a BaseLineChart is added. Any other result leaves
            // indicatorChart null, even though the old view has already been removed.
            val indicatorChartView = when(chart){
                is IndicatorChartView, is BaseLineChart -> {
                    viewModel.indicatorChartView()?.also {
                        it.id = View.generateViewId()
                        // The view is laid out against indicatorChartMockView. MarkerScrollView is
                        // told whether the view is an IndicatorChartView.
                        addChartToLayout(
                            it,
                            getChartContainer(),
                            binding.indicatorChartMockView,
                            MarkerScrollView(chart is IndicatorChartView, this, it)
                        )
                    }
                }
                else -> null
            }
            this.indicatorChart = indicatorChartView
        }
    }

    override fun onChartReady() {
        // Summary and ClosePrice only set the flag to true and draw nothing. BBands draws through
        // initLineChartUseCase.drawChart rather than the lineChart callbacks. Every other key sets
        // the flag from hasValue and then calls drawIndicatorData.
        when(viewModel.indicatorKey.value){
            IndicatorType.Summary.indicatorKey, IndicatorType.ClosePrice.indicatorKey -> {
                viewModel.hasIndicatorFlag.value = true
            }

            IndicatorType.BBands.indicatorKey -> {
                val indicatorState = viewModel.bollingerState

                // The flag follows whether the rectangle has a value, but drawChart is called in
                // both cases.
                val rect = indicatorState.getBBValueOrNullIfInvalid()
                viewModel.hasIndicatorFlag.value = rect.hasValue()

                // The drawing window is the view model's start and end times in milliseconds;
                // drawIndicatorData uses the same window.
                val chartStart = viewModel.chartStartTime.value.toMillis()
                val chartEnd = viewModel.chartEndTime.value.toMillis()

                val rectCanvasState =
                    CanvasValueSetter(this@IndicatorChartFragment, 2)

                initLineChartUseCase.drawChart(
                    rect,
                    chartStart,
                    chartEnd,
                    rectCanvasState
                )
            }

            IndicatorType.Stochastic.indicatorKey -> {
                val stochasticCandle = viewModel.stochasticCandle.value()
                viewModel.hasIndicatorFlag.value = stochasticCandle.hasValue()

                drawIndicatorData(stochasticCandle)
            }

            IndicatorType.MACD.indicatorKey -> {
                val macdCandle = viewModel.macdCandle.value()
                viewModel.hasIndicatorFlag.value = macdCandle.hasValue()

                drawIndicatorData(macdCandle)
            }

            else -> {
                // Any key not matched above, including an unknown one, takes defaultCandle.
                val defaultCandle = viewModel.defaultCandle.value()
                viewModel.hasIndicatorFlag.value = defaultCandle.hasValue()

                drawIndicatorData(defaultCandle)
            }
        }
    }

    /**
     * Passes the candle, the millisecond window, a mapper over the view model and a canvas setter
     * over this fragment to addBetEntry of the callbacks chosen by bindIndicatorState.
     */
    fun drawIndicatorData(candle: ChartCandle) {
        val useCase = lineChart ?: return
        val chartStart = viewModel.chartStartTime.value.toMillis()
        val chartEnd = viewModel.chartEndTime.value.toMillis()

        val valueContainer =
            CanvasValueMapper(
                viewModel, 12
            )
        val chartCanvasMarker =
            CanvasValueSetter(this, 3)

        useCase.addBetEntry(candle, chartStart, chartEnd, valueContainer, chartCanvasMarker)
    }

    /**
     * Each collector runs in its own coroutine in the view lifecycle's scope. repeatOnLifecycle
     * cancels it when the view drops below the given state and starts the collection again when
     * the view returns to it.
     */
    override fun startObservingFlows() {
        with(binding) {
            viewLifecycleOwner.run {
                lifecycleScope.launch {
                    repeatOnLifecycle(Lifecycle.State.STARTED) {
                        viewModel.accountBalanceLoad.collect {
                            // Loading shows the main shimmer and Loaded hides it. Any other value
                            // leaves it as it is.
                            when (it) {
                                is AccountBalanceLoad.Loading -> {
                                    shimmerLayout.isVisible = true
                                }

                                is AccountBalanceLoad.Loaded -> {
                                    shimmerLayout.isVisible = false
                                }

                                else -> {}
                            }
                        }
                    }
                }
            }

            viewLifecycleOwner.run {
                lifecycleScope.launch {
                    repeatOnLifecycle(Lifecycle.State.STARTED) {
                        viewModel.appDataRepo.collect {
                            // Any non-null value hides the main shimmer; null leaves it unchanged.
                            if (it != null) {
                                shimmerLayout.isVisible = false
                            }
                        }
                    }
                }
            }

            viewLifecycleOwner.run {
                lifecycleScope.launch {
                    repeatOnLifecycle(Lifecycle.State.STARTED) {
                        viewModel.robotTrading.collect {
                            if (it != null) {
                                // The timer is hidden but keeps its space unless the state is one
                                // of these three. A null value leaves it unchanged.
                                timerValue.isInvisible = it.state !in setOf(
                                    RobotInvestorState.DampeningRatio,
                                    RobotInvestorState.Redundancy,
                                    RobotInvestorState.AndFlow
                                )
                            }
                        }
                    }
                }
            }

            viewLifecycleOwner.run {
                lifecycleScope.launch {
                    repeatOnLifecycle(Lifecycle.State.STARTED) {
                        viewModel.chartState.collect {
                            // For example, CipherWorker shows the chart shimmer and hides both
                            // charts. CoroutineTicker hides the shimmer and shows the price chart,
                            // plus the indicator chart when the type is not Empty.
                            // EmergencySwipeHandler also hides the shimmer and shows the charts.
                            val isLoading = it is CipherWorker
                            val isError = it is EmergencySwipeHandler
                            val isSuccess = it is CoroutineTicker

                            shimmerChartLayout.isVisible = !isSuccess && !isError
                            chartView?.isVisible = !isLoading
                            indicatorChart?.isVisible = !isLoading && viewModel.indicatorTypeProvider.currentValue() != LimitsDataProvider.Empty
                        }
                    }
                }
            }

            viewLifecycleOwner.run {
                lifecycleScope.launch {
                    repeatOnLifecycle(Lifecycle.State.STARTED) {
                        viewModel.backPressState.collect {
                            // A null value leaves the market time as it is; true hides it but
                            // keeps its space.
                            it?.also {
                                marketTimeValue.isInvisible = it
                            }
                        }
                    }
                }
            }

            viewLifecycleOwner.run {
                lifecycleScope.launch {
                    repeatOnLifecycle(Lifecycle.State.STARTED) {
                        viewModel.sharedFlow.collect {
                            // Events that arrive while no chart view exists are collected and
                            // dropped.
                            val lineChart = chartView
                            if (lineChart != null) {
                                it.handleEvent(
                                    initLineChartUseCase,
                                    lineChart,
                                    this@IndicatorChartFragment,
                                    viewModel
                                )
                            }
                        }
                    }
                }
            }

            viewLifecycleOwner.run {
                lifecycleScope.launch {
                    repeatOnLifecycle(Lifecycle.State.STARTED) {
                        viewModel.chartResetEvents.collect {
                            // This removes both chart views from the container and clears both
                            // references.
                            removeChartView()
                        }
                    }
                }
            }

            // For example, loadingState false with chartLoadingFlow true still shows the overlay.
            launchInViewScope(
                combine(loadingState, chartLoadingFlow) { isLoading, isChartLoading ->
                    showLoading(isLoading = isLoading || isChartLoading)
                }
            )

            viewLifecycleOwner.run {
                lifecycleScope.launch {
                    // CREATED rather than STARTED, so indicator states are still bound while the
                    // view is created but stopped.
                    repeatOnLifecycle(Lifecycle.State.CREATED) {
                        viewModel.indicatorState.collect {
                            bindIndicatorState(it)
                        }
                    }
                }
            }
        }

        // The superclass starts its own observation only after this class's collectors are
        // launched.
        super.startObservingFlows()
    }

    override fun provideViewModel(): Lazy<IndicatorChartViewModel> {
        // activityViewModels scopes the view model to the host activity, so it outlives this
        // fragment's view.
        return activityViewModels {
            viewModelFactory
        }
    }

    override fun getChartConfig(): CanvasValueMapper {
        return CanvasValueMapper(binding, 13)
    }

    /**
     * Both chart views are added to and removed from this container.
     */
    override fun getChartContainer(): ConstraintLayout {
        return binding.rootContainer
    }

    override fun removeChartView() {
        // Each check removes only the first matching child. If the container held two
        // ThemedChartView children, the second would stay. Both references are set to null in
        // every case.
        if (getChartContainer().children.count { it is ThemedChartView } != 0) {
            val index =
                getChartContainer().children.indexOfFirst {
                    it is ThemedChartView
                }
            if (index != -1) {
                getChartContainer().removeViewAt(index)
            }
        }
        if (getChartContainer().children.count { it is IndicatorChartView || it is BaseLineChart } != 0) {
            val indicatorChartIndex =
                getChartContainer().children.indexOfFirst {
                    it is IndicatorChartView || it is BaseLineChart
                }
            if (indicatorChartIndex != -1) {
                getChartContainer().removeViewAt(indicatorChartIndex)
            }
        }

        indicatorChart = null
        chartView = null
    }

    override fun getAnchorView(): View {
        return binding.investmentMockViewToAddChart
    }

    /**
     * The price chart goes to its use cases, then takes the robot asset's history at each load (the
     * chart's load, refreshChart) for as long as it is the part's chart.
     */
    override suspend fun loadChartData(chartView: LineChartView) {
        // Runs on AppDispatchers.main. onChartInit runs before any history arrives. The identity
        // check is made only when a new history value comes in; once chartView points at another
        // view or is null, takeWhile ends the collection and this call returns.
        withContext(AppDispatchers.main) {
            initLineChartUseCase.lineChartUseCase.onChartInit(chartView)
            viewModel.chartHistory
                .takeWhile { chartView === this@IndicatorChartFragment.chartView }
                .collect { initLineChartUseCase.lineChartUseCase.onHistoryLoaded(it) }
        }
    }

    override suspend fun loadChartData(chartState: Event) {
        // ChartClearedState removes both charts. An IndicatorState with data, when the experiment
        // is enabled, replaces the price chart before binding. Other events go straight to the
        // visibility updates.
        if (chartState is ChartClearedState) {
            removeChartView()
        } else if (chartState is IndicatorState) {
            if (chartState.hasData && hideChartExperiment.isEnabled()) {
                getChartContainer().removeView(chartView)
                chartView = initChartView()
            }
            bindIndicatorState(chartState)
        }

        // Main shimmer stays while loading or until the chart view exists
        binding.shimmerLayout.isVisible = chartState.isLoading() || chartView == null
        if (chartState.isLoading() || chartView == null) {
            binding.shimmerLayout.startShimmer()
        } else {
            binding.shimmerLayout.stopShimmer()
        }

        // The chart shimmer is shown and animating for every state except CoroutineTicker and
        // EmergencySwipeHandler.
        binding.shimmerChartLayout.isVisible =
            !(chartState is CoroutineTicker) && !(chartState is EmergencySwipeHandler)
        if (!(chartState is CoroutineTicker) && !(chartState is EmergencySwipeHandler)) {
            binding.shimmerChartLayout.startShimmer()
        } else {
            binding.shimmerChartLayout.stopShimmer()
        }

        // The same condition as above, so the timer is visible only in those two states.
        binding.timerValue.isInvisible =
            !(chartState is CoroutineTicker) && !(chartState is EmergencySwipeHandler)

        // While loading, the price chart keeps its layout space but is not drawn.
        chartView?.isInvisible = chartState.isLoading()


        // The indicator views show only when the state is not loading and the type is not Empty.
        // For example, STOCH while loading hides the chart, the mock view and the title, and the
        // separator becomes GONE.
        val indicatorType = viewModel.indicatorTypeProvider.currentValue()
        val isEmptyIndicator = indicatorType == LimitsDataProvider.Empty
        indicatorChart?.isVisible =
            !chartState.isLoading() && !isEmptyIndicator
        binding.indicatorChartMockView.isVisible =
            !chartState.isLoading() && !isEmptyIndicator
        binding.indicatorChartTitle.isVisible =
            !chartState.isLoading() && !isEmptyIndicator

        val visibility =
            if (chartState.isLoading() || isEmptyIndicator) {
                View.GONE
            } else {
                View.VISIBLE
            }
        binding.indicatorChartSeparator.visibility = visibility
    }

    override fun onChartCleared() {
        // Launched in the fragment's own lifecycleScope, not the view's scope. clearChart gets the
        // current chartView, which may be null.
        lifecycleScope.launch {
            initLineChartUseCase.clearChart(chartView)
        }
    }

    override fun newChartView(): ThemedChartView {
        // requireContext throws if the fragment is not attached.
        return MarkerView(requireContext())
    }
}
