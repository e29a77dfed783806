package unnamed

import androidx.lifecycle.viewModelScope
import com.api.feature.analytics.reporters.ReporterApi
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlin.time.Duration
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
    }
}
