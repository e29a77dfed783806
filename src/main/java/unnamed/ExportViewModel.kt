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
    postOnboardingFirstTimeShownProvider: PostOnboardingFirstTimeShown,
    appData: TokenUseCoordinator,
    activityOnBackPressedProvider: OnBackPressedHandler,
) : BaseViewModel() {

    private val candlesHistoryUseCase = getCandlesHistoryLocalUseCase
    private val chartPositionProvider = postOnboardingChartPositionProvider
    private val callbacks = callbacks
    private val showAlertDialogUseCase = showAlertDialogUseCase
    private val reporter = reporter
    private val postOnboardingFirstTimeShownProvider = postOnboardingFirstTimeShownProvider
    val appDataRepository = appData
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
    @JvmField internal val _hintState = MutableStateFlow(TimerState(false, "01:00"))
    internal val hintState: StateFlow<TimerState> = _hintState.asStateFlow()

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
            emitNextPoint()
        }
    }

    /** The walk's next point, kept among the prices shown and handed to the chart. */
    fun emitNextPoint(): ChartCandle {
        val point = chartPositionProvider.createSession()
        val limit = candlesHistoryUseCase.loadPointsHistory().size
        _countState.update { (it + point.price).takeLast(limit) }
        _chartPoints.tryEmit(point)
        return point
    }

    /** Reads the price history the chart walks (kept by its loader); the price chart's step starts it off the main thread. */
    fun preloadHistory() {
        candlesHistoryUseCase.loadPointsHistory()
    }

    /**
     * The chart holds the prices shown so far: new points may be added, and the first step, the
     * price chart, shows (when none has yet).
     */
    fun onHistoryLoaded() {
        historyLoaded = true
        if (_state.value == InitialStep) _state.value = PostOnboardingChartSteps.Loading
    }

    /** The price chart's own walk stops: the chart holds still while a direction is chosen. */
    fun stopRobot() {
        chartAnimator.cancel()
    }

    private var roundJob: Job? = null

    /**
     * The step the user's choice starts: the bet in its direction at the last price shown (the
     * current bet, [chartState]).
     */
    fun setStep(step: WaitForEndStep) {
        chartState = CurrentBet(
            startTimeMillis = System.currentTimeMillis(),
            endTimeMillis = System.currentTimeMillis() + timeout.inWholeMilliseconds,
            direction = step.direction,
            betValueStart = countState.value.lastOrNull()?.toDouble() ?: Double.NaN,
        )
    }

    /**
     * Shows [step] and does its work: the choice of a direction is reached by the next button (its
     * click reported); a direction chosen (the wait) is reported and runs the round: the hint counts
     * the [timeout] down each second, then the last price shown against the bet's decides the result
     * step (up wins when the price rose, down when it fell).
     */
    fun handle(step: ErrorBase) {
        when (step) {
            is ErrorFailure -> onNextClicked()
            is WaitForEndStep -> {
                onPositionButtonClicked(step)
                roundJob?.cancel()
                roundJob = viewModelScope.launch {
                    var left = timeout.inWholeSeconds
                    while (left > 0) {
                        _hintState.value = TimerState(true, "%02d:%02d".format(left / 60, left % 60))
                        delay(1.seconds)
                        left--
                    }
                    _hintState.value = TimerState(false, "%02d:%02d".format(timeout.inWholeSeconds / 60, timeout.inWholeSeconds % 60))
                    val bet = chartState
                    val start = bet?.betValueStart ?: Double.NaN
                    val end = countState.value.lastOrNull()?.toDouble() ?: Double.NaN
                    bet?.betValueEnd = end
                    val won = if (step.direction == TradeDirection.CALL_UP) end > start else end < start
                    handle(PostOnboardingChartSteps.WinningStep(won))
                }
            }
            else -> {}
        }
        setState(step)
    }

    /** The result step's next button: its click reported. */
    fun onButtonClicked() {
        onNextClicked()
    }

    /** The step after the result: the one account for the platform when the platform's socket has a state, else trading now. */
    fun sendEvent(event: ChartNextEvent) {
        handle(if (event == DataAvailableEvent) OneAccountOnboardingStep.instance else TradeReady.INSTANCE)
    }

    /** The last steps' buttons: the post-onboarding is finished (start trading, or done). */
    fun refresh() {
        onFinishClicked()
    }

    /** The e-mail copied to try the platform with: the post-onboarding is done. */
    fun onEmailCopied() {
        onFinishClicked()
    }

    /** A step shown on the screen: its analytics event, when it has one, with its position and title. */
    fun onStepShown(step: ErrorBase) {
        val event = step.analyticsEvent ?: return
        reporter.reportEvent(event, PostOnboardingProperty(number = step.position, total = 6, title = step.title))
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
