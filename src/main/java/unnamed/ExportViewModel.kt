package unnamed

import androidx.lifecycle.viewModelScope
import com.api.feature.analytics.reporters.ReporterApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds

class ExportViewModel(
    getCandlesHistoryLocalUseCase: PointsHistoryLoader,
    postOnboardingChartPositionProvider: ChartPositionTracker,
    callbacks: OnboardingFlowHandler,
    showAlertDialogUseCase: ShowAlertDialogUseCase,
    reporter: ReporterApi,
    postOnboardingFirstTimeShownProvider: StateHolder4,
    appData: TokenUseCoordinator,
    activityOnBackPressedProvider: OnBackPressedHandler,
) : BaseViewModel() {

    private val candlesHistoryUseCase = getCandlesHistoryLocalUseCase
    private val chartPositionProvider = postOnboardingChartPositionProvider
    private val callbacks = callbacks
    private val showAlertDialogUseCase = showAlertDialogUseCase
    private val reporter = reporter
    private val postOnboardingFirstTimeShownProvider = postOnboardingFirstTimeShownProvider
    private val appDataRepository = appData
    private val activityOnBackPressedProvider = activityOnBackPressedProvider

    private val _state = MutableStateFlow<ErrorBase>(InitialStep)
    internal val state: StateFlow<ErrorBase> = _state.asStateFlow()

    /**
     * The title stays hidden on InitialStep and also starts hidden, before the state mapping
     * produces a value.
     */
    internal val titleVisibility = toStateFlow(state.map { it != InitialStep }, false)

    /**
     * The hint starts hidden, and its "01:00" text matches the 60-second TIMEOUT.
     */
    @JvmField internal val _hintState = MutableStateFlow(CallModel2(false, "01:00"))
    internal val hintState: StateFlow<CallModel2> = _hintState.asStateFlow()

    private val _events = MutableSharedFlow<Unit>()
    internal val events: SharedFlow<Unit> = _events.asSharedFlow()

    private val _timer = MutableStateFlow<PimerStateHolder?>(null)
    internal val _timerState: StateFlow<PimerStateHolder?> = _timer.asStateFlow()

    internal val timeout: Duration = TIMEOUT

    internal var chartState: CurrentBet? = null
        private set

    /** The demo chart's step: one point of the walked price history each [animationDuration]. */
    internal val animationDuration: Duration = FRAME

    private val _chartPoints = MutableSharedFlow<ChartCandle>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    /** The demo chart's points as the position tracker walks the raw price history. */
    internal val chatStateFlow: SharedFlow<ChartCandle> = _chartPoints.asSharedFlow()

    private val _countState = MutableStateFlow<List<Float>>(emptyList())

    /** The prices the chart has shown so far (at most one walk of the history): a rebuilt chart starts from them. */
    internal val countState: StateFlow<List<Float>> = _countState.asStateFlow()

    /** The step shown; each change redraws the chart. */
    internal val statusFlow: StateFlow<ErrorBase> get() = state

    /** The prices shown so far; each change redraws the chart. */
    internal val historyFlow: StateFlow<List<Float>> get() = countState

    /** A signal to rebuild the chart from scratch ([events]; nothing emits it yet). */
    internal val backPressState: SharedFlow<Unit> get() = events

    /** The running chart updates ([startChartUpdates]); cancelled before the chart is rebuilt. */
    internal var chartAnimator: Job = Job()

    private var historyLoaded = false

    /**
     * Walks the demo price history: every [animationDuration], once the chart holds its history,
     * the tracker's next point is shown; runs until cancelled.
     */
    suspend fun startChartUpdates() {
        chartAnimator = currentCoroutineContext().job
        while (true) {
            delay(animationDuration)
            if (!historyLoaded) continue
            val point = chartPositionProvider.createSession()
            val limit = candlesHistoryUseCase.loadPointsHistory().size
            _countState.update { (it + point.price).takeLast(limit) }
            _chartPoints.emit(point)
        }
    }

    /** The chart holds the prices shown so far: new points may be added. */
    fun onHistoryLoaded() {
        historyLoaded = true
    }

    /** The chart could not take its history: its prices are dropped and the walk starts over. */
    fun clearChart() {
        historyLoaded = false
        _countState.value = emptyList()
        chartPositionProvider.release()
    }

    fun setState(state: ErrorBase) {
        _state.value = state
    }

    fun onPositionButtonClicked(event: WaitForEndStep) {
        val direction = if (event.direction == TradeDirection.CALL_UP) AnalyticsEvent.POSTONBOARDING_UP_BTN_CLICK else AnalyticsEvent.POSTONBOARDING_DOWN_BTN_CLICK
        // Analytics gets a position one lower than the event's, so a click at position 1 is
        // reported as 0.
        val property = PostOnboardingProperty(number = event.position - 1, total = 6)

        reporter.reportEvent(direction, property)
    }

    fun onFinishClicked() {
        val type = 6

        // The start-trading click is reported only from LastStep, and always before the finished
        // event.
        if (_state.value == LastStep) {
            val property = PostOnboardingProperty(number = state.value.position, total = type)
            reporter.reportEvent(AnalyticsEvent.POSTONBOARDING_START_TRADING_CLICK, property)
        }

        val event = PostOnboardingProperty(total = type)
        reporter.reportEvent(AnalyticsEvent.POSTONBOARDING_FINISHED, event)

        // Finishing runs only after both analytics events have been reported, and is tied to
        // viewModelScope.
        viewModelScope.launch { callbacks.finish() }
    }

    /**
     * The close icon: asks whether to leave the post-onboarding (leaving finishes it, as the finish
     * button does) and reports the attempt.
     */
    fun onCloseClicked() {
        showAlertDialogUseCase.show(ShowAlertDialogParams(resId = AlertDialogKey.CLOSE_CONFIRMATION, onAction = { onFinishClicked() }))
        reporter.reportEvent(AnalyticsEvent.POSTONBOARDING_CLOSE_TRY, PostOnboardingProperty(number = 1, total = 6))
    }

    fun onNextClicked() {
        val property = PostOnboardingProperty(number = state.value.position, total = 6)
        reporter.reportEvent(AnalyticsEvent.POSTONBOARDING_NEXT_BTN_CLICK, property)
    }

    override fun onStart() {
        viewModelScope.launch {
            if (postOnboardingFirstTimeShownProvider.isFirstTimeShown()) {
                // The demo warning shows only when isFirstTimeShown() returns true, and dismissing
                // it does nothing more.
                showAlertDialogUseCase.show(ShowAlertDialogParams(resId = AlertDialogKey.DEMO_WARNING, onAction = {}))
            }
        }
    }

    private companion object {
        val DEFAULT_INDEX = 0
        val TIMEOUT = 60.seconds
        // One demo point per step, as the chart screen's loop waits its DELAY_MILLIS (300 ms) before each next point.
        val FRAME = 300.milliseconds
    }
}
