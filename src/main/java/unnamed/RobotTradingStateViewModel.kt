package unnamed

import androidx.lifecycle.viewModelScope
import com.api.feature.analytics.reporters.ReporterApi
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.withContext

class RobotTradingStateViewModel(
    private val appData: AppDataRepository,
    private val assetsProvider: TradingAssetsProvider,
    private val logoutManager: LogoutManager,
    private val robotTradingOptions: RobotTradingOptions,
    private val robotTrading: RobotTrading,
    private val robotScreenStateProviderBase: RobotScreenStateProviderBase,
    private val accountSelectionEnabledProvider: AccountSelectionProvider,
    private val deeplinkManager: DeepLinkManager,
    private val robotCommonViewsVisibilityControllerApi: RobotViewModel,
    private val reviewDialogDeps: ActivityContext,
    private val robotBannerStateProvider: RobotBannerViewModel,
    private val robotEvents: LoginFormState,
    private val currentIndicatorParamsProvider: CurrentIndicatorProvider,
    private val reporter: ReporterApi
) : ViewModelBase() {

    val sharedState = ChartValueMapper
        .createStateFlow<PopupConfirmationState?>(null)
        .toChatStateFlow()

    val robotTradingState = robotTrading.state

    val bannerVisibilityState = reviewDialogDeps.winCounter
        .isModalDialogActiveMapFlow
        .transform { emit(checkRobotAvailability()) }
        .stateIn(scope = viewModelScope, started = SharingStarted.Eagerly, initialValue = null)

    val bannerState = robotBannerStateProvider.openedFlow

    override fun startObservers() {
        // A null robot state means no robot is running, so the manual indicator config is loaded
        // instead.
        viewModelScope.launch { robotTradingState.collect { loadIndicatorState(it == null) } }
        viewModelScope.launch {
            robotScreenStateProviderBase.openedRobotFullscreenFlow.collect {
                loadIndicatorState(robotTradingState.value == null)
            }
        }
        // Any banner change reloads the indicator state for the current robot state.
        viewModelScope.launch { bannerState.collect { loadIndicatorState(robotTradingState.value == null) } }
    }

    fun getAccountLabel(): String = when (appData.isEnabled.value) {
        true -> TrackingScreen.ROBOT_REAL_ACCOUNT.value
        false -> TrackingScreen.ROBOT_DEMO_ACCOUNT.value
    }

    suspend fun checkRobotAvailability(): Boolean {
        val state = appData.isEnabled.value
        val amountThreshold = reviewDialogDeps.winCounter.showDialogIfNeeded(state)
        var shouldMeetThreshold = false

        // With the && and || precedence, the real account counts as meeting the threshold from 1
        // and the demo account from 2.
        if (state && amountThreshold >= 1 || !state && amountThreshold >= 2) {
            shouldMeetThreshold = true
        }

        val shouldAsk = reviewDialogDeps.reviewPolicy.isReviewAllowed()

        // A disabled dialog config blocks the dialog whatever the threshold or policy say;
        // otherwise either condition alone is enough to go on.
        if (!reviewDialogDeps.dialogConfig.enabled || !shouldMeetThreshold && !shouldAsk) return false

        // The opening state is reset before shouldShowDialog is asked, so the answer is read after
        // that reset.
        reviewDialogDeps.reviewPolicy.updateOpeningState(null)
        return reviewDialogDeps.reviewPolicy.shouldShowDialog()
    }

    suspend fun loadIndicatorState(noRobot: Boolean) {
        val indicatorEvents = robotEvents.indicatorEvents
        val asset = robotTrading.backPressState.resolveAsset().platformAsset
        val assetKey = asset.getAssetKey()
        var result: RobotIndicatorState? = null

        if (noRobot) {
            result = currentIndicatorParamsProvider.tertiaryValues.first()
                ?.toManualConfig()
                ?.let {
                    val constraints: MutableList<Any> = ArrayList()
                    // The constraints of all params are flattened into one list in order, keeping
                    // only each current value.
                    for (paramsWithConstraints in it.paramsWithConstraints) {
                        val constraintValues: MutableList<Any> = ArrayList()
                        for (constraint in paramsWithConstraints.constraints) {
                            constraintValues.add(constraint.current)
                        }
                        constraints.addAll(constraintValues)
                    }
                    RobotIndicatorState(
                        it.indicatorKey.getIndicatorKey(),
                        constraints
                    )
                }

            // No manual indicator config: report an empty "clear" indicator
            if (result == null) {
                result = RobotIndicatorState("clear", emptyList())
            }
        }

        // An event is always emitted; when a robot is running the indicator state stays null and
        // only the asset key is sent.
        indicatorEvents.value = RobotIndicatorEvent(
            RobotIndicatorAsset(
                assetKey,
                result
            )
        )
    }

    /** The robot's dialogs (the app's robot dialogs channel: its run's profit limit reached...), each shown once by the robot screen. */
    val dialogEvents: Flow<RobotDialogEvent> = robotTrading.dialogsProvider.receiveAsFlow()

    /** The robot screen's parts' visibility (the common views' controller). */
    val robotParts: RobotViewModel get() = robotCommonViewsVisibilityControllerApi

    /** The robot screen's state (its mode and whether its parts are all shown). */
    val screenState: RobotScreenStateProvider get() = robotScreenStateProviderBase

    private var loaded = false

    /**
     * The robot screen's data (its screen runs this in the app's scope as its view is created):
     * once for this view model, the parts follow the screen's mode and the indicator state
     * follows the robot, the screen's mode and the banner, in this view model's scope. While a run
     * is on the screen's mode is the run's (Trading, the mode IndicatorSettingsCollector shows the
     * active robot's parts in); when none is, the account's again (the demo's default indicators,
     * the real account's activation, as RobotScreenViewModel sets it). Nothing else in the build
     * sets Trading: this is this repository's reading. It also starts the asset selection the
     * robot trades (the selector, which the platform's chart starts too and the robot's own chart
     * only while a run is on) and queues the run's end for the next logout (the manager runs its
     * queued jobs before the session's reset cancels the run's coroutines): the view model's
     * selector and logout manager, which nothing else in it reads.
     */
    suspend fun loadAppData() = withContext(Dispatchers.Main.immediate) {
        if (loaded) return@withContext
        loaded = true
        assetsProvider.startCollecting()
        logoutManager.updateJob.add { robotTrading.clearState() }
        viewModelScope.launch { robotCommonViewsVisibilityControllerApi.observeState() }
        viewModelScope.launch {
            robotTradingState.collect { runningMode ->
                robotScreenStateProviderBase.setState(
                    when {
                        runningMode != null -> ScreenStateType.Trading
                        appData.isEnabled.value -> ScreenStateType.RealAccountActivation
                        else -> ScreenStateType.DefaultIndicators
                    }
                )
            }
        }
        startObservers()
    }
}

/** The activity's view-model factory keys the robot screen's view model (TradingRobotFragment's) under this name. */
internal typealias StateMachineViewModel = RobotTradingStateViewModel

/** The robot screen's view model under the name its screen (TradingRobotFragment) reads it by. */
typealias TradingRobotViewModel = RobotTradingStateViewModel
