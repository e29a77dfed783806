/*
 * Shows a price line chart after onboarding: it seeds the chart from the view model's counts, then
 * appends each candle the view model emits. setupLineChart resets the view model's step and both
 * animators, starts chart updates and redraws the history. onViewCreated calls it once, calls it
 * again on each back-press state, and wires the candle, status and history flows. drawnPoints
 * holds what was handed to the chart, so chartSource can rebuild the series whenever it is read.
 * The setup and the two clear methods switch the back-press handler between null and a lambda
 * returning false.
 */
package unnamed

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.base.feature.onboarding.views.PostOnboardingLineChart
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.github.mikephil.charting.data.Entry
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.milliseconds

class PostOnboardingChartFragment(
    private val viewModelFactory: ViewModelFactory,
    private val initPostOnboardingLineChartUseCase: ChartInitializer,
    val appData: TokenUseCoordinator,
    val clipboardService: ClipboardService,
    val postOnboardingFirstTimeShownProvider: PostOnboardingFirstTimeShown,
    private val activityOnBackPressedProvider: OnBackPressedHandler
) : ViewModelScreenFragment() {

    /**
     * Animator held by the fragment; setupLineChart cancels it and sets it back to null.
     */
    var chartAnimator: ValueAnimator? = null

    /** The points on the chart: the prices shown before it was built, then each point added. */
    private val drawnPoints = mutableListOf<ChartCandle>()

    /** The line drawn, as the steps' controller reads its last point. */
    val chartSource: LineChartSource? get() = LineChartSource(PriceSeries(drawnPoints.toList()))
    override val items = listOf(ClickActionReference(this, 12), ClickActionReference(this, 12))
    val screenSource = ScreenName.POST_ONBOARDING

    override val viewModel: ExportViewModel?
        get() = super.viewModel as ExportViewModel?

    override val binding: FragmentPostonboardingChartBinding
        get() = super.binding as FragmentPostonboardingChartBinding

    override fun getBindingInflater() = PostOnboardingChartBindingInflater

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupLineChart()
        // Overrides the null that setupLineChart has just set, so after the first setup the
        // handler returns false; later setups triggered by backPressState leave it null.
        activityOnBackPressedProvider.onBackPressed = { false }

        val backPressState = viewModel!!.backPressState
        val backPressOwner = viewLifecycleOwner
        // Each flow here is collected on the view's lifecycle scope while the view is at least
        // CREATED, so collection ends with the view.
        backPressOwner.lifecycleScope.launch {
            backPressState.flowWithLifecycle(backPressOwner.lifecycle, Lifecycle.State.CREATED)
                .collect { setupLineChart() }
        }

        val chatStateFlow = viewModel!!.chatStateFlow
        val chatStateOwner = viewLifecycleOwner
        chatStateOwner.lifecycleScope.launch {
            chatStateFlow.flowWithLifecycle(chatStateOwner.lifecycle, Lifecycle.State.CREATED)
                .collect { subscribeToChart(it) }
        }

        val statusFlow = viewModel!!.statusFlow
        val statusOwner = viewLifecycleOwner
        statusOwner.lifecycleScope.launch {
            // Status values are handled by a controller built around this fragment and the view's
            // scope.
            statusFlow.flowWithLifecycle(statusOwner.lifecycle, Lifecycle.State.CREATED)
                .collect(PostOnboardingChartController(statusOwner.lifecycleScope, this@PostOnboardingChartFragment))
        }

        val historyFlow = viewModel!!.historyFlow
        val historyOwner = viewLifecycleOwner
        historyOwner.lifecycleScope.launch {
            // History changes only redraw the chart; its data is not touched here.
            historyFlow.flowWithLifecycle(historyOwner.lifecycle, Lifecycle.State.CREATED)
                .collect { binding.postOnboardingLineChart.invalidate() }
        }
        binding.postOnboardingCloseIcon.setOnClickListener { viewModel!!.onCloseClicked() }

        val backgroundIllustration = binding.postOnboardingChartBackgroundIllustration
        // Loaded at high priority into the background illustration view, using the shared request
        // options.
        Glide.with(backgroundIllustration)
            .load("https://cdn.example/images/post_onboarding/background_illustration.png")
            .priority(Priority.HIGH)
            .apply(RequestOptionsFactory.create(ImageHelper.requestOptions))
            .into(backgroundIllustration)
    }

    fun setupLineChart() {
        activityOnBackPressedProvider.onBackPressed = null
        val chartViewModel = viewModel!!
        // The step is reset and both animators are stopped before redrawing, so an animation from
        // an earlier setup does not run on the new data.
        chartViewModel.setState(InitialStep)
        chartViewModel.chartAnimator.cancel()
        chartAnimator?.cancel()

        chartAnimator = null

        val scopeViewModel = viewModel!!
        // Runs in the view model's scope, so the updates are not cancelled when the view is
        // destroyed.
        scopeViewModel.viewModelScope.launch {
            scopeViewModel.startChartUpdates()
        }

        val chartBinding = binding
        val chart: PostOnboardingLineChart = chartBinding.postOnboardingLineChart
        initPostOnboardingLineChartUseCase.onChartInit(chart)
        val counts = viewModel!!.countState.value
        // With three counts, size is 3 and the entries get x = -3000, -2000 and -1000.
        val size = counts.size.toFloat()
        // Entries are placed one second apart, ending just before x = 0.
        val candleValues = counts.mapIndexed { index, value ->
            Entry((index - size) * 1000L, value.toFloat())
        }

        initPostOnboardingLineChartUseCase.onHistoryLoaded(CandleHistory(candleValues, emptyList()))
        // Cleared and refilled from the same entries, so it matches what the chart was given; x is
        // turned back into a Long.
        drawnPoints.clear()
        candleValues.forEach { drawnPoints.add(ChartCandle(it.x.toLong(), it.y)) }

        // Reports to the view model whether the chart came up: success marks the history loaded,
        // and an error clears the chart.
        chartBinding.postOnboardingLineChart.onChartReady(
            onSuccess = { viewModel!!.onHistoryLoaded() },
            onError = { viewModel!!.clearChart() }
        )
    }

    /**
     * Called for each candle emitted by chatStateFlow.
     */
    fun subscribeToChart(chart: ChartCandle) {
        val useCase = initPostOnboardingLineChartUseCase
        // Recorded before drawing, so chartSource already includes the new candle.
        drawnPoints.add(chart)
        val entryDuration = viewModel!!.animationDuration.inWholeMilliseconds
        // The animation duration is passed twice, once as the entry duration and once as a
        // separate argument. The entry's bet is the view model's current one; the chart is
        // redrawn only while the fragment is added.
        useCase.addBetEntry(
            chart,
            entryDuration,
            viewModel!!.animationDuration.inWholeMilliseconds,
            { viewModel!!.chartState },
            { isAdded }
        )
    }
    /**
     * Unlike clearBackPressedCallback, which installs a handler returning false, this leaves no
     * handler set.
     */
    fun clearCallback() {
        activityOnBackPressedProvider.onBackPressed = null
    }

    fun clearBackPressedCallback() {
        activityOnBackPressedProvider.onBackPressed = { false }
    }

    /**
     * Scoped to this fragment and built by the injected factory.
     */
    override fun createViewModel() = viewModels<ExportViewModel>(
        ownerProducer = { this },
        factoryProducer = { viewModelFactory }
    )

    companion object {
        private val DELAY_MILLIS = 300.milliseconds
    }
}
