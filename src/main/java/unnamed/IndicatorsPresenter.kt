package unnamed

import androidx.lifecycle.viewModelScope
import com.api.feature.analytics.reporters.ReporterApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class IndicatorsPresenter(
    private val indicatorCallbacks: IndicatorCallbacks,
    private val indicatorDetailsSelectionProvider: RobotIndicatorController,
    tradingAssetsProvider: TradingAssetSelector,
    indicatorUseCase: RsiIndicatorState,
    val reporter: ReporterApi,
    val selectIndicatorUseCaseApi: IndicatorViewModel,
    experimentProviderApi: ExperimentsProviderApi
) : TradingIndicatorBase(indicatorCallbacks, tradingAssetsProvider, indicatorUseCase)
{
    val indicatorDetails = indicatorDetailsSelectionProvider.indicatorJob
    val scope = indicatorDetails
    val experimentState = LazyProvider.create(ExperimentProviderLambda(experimentProviderApi, 2))

    /** The selection sheet's rows: each catalogue indicator with its parameters (null for those without). */
    val state: Flow<List<NamedItem>> = indicatorDetailsSelectionProvider.robotIndicatorProvider.indicatorState
        .map { state -> state.indicators.map { NamedItem(it, state.params[it.imageUrl]) } }

    /** A row tapped: the indicator is picked (the selection use case: a PRO one without the real account is refused). */
    fun onIndicatorClicked(item: NamedItem) {
        viewModelScope.launch { selectIndicatorUseCaseApi.processIndicatorState(item.indicator, false) }
    }

    /** A row's details button: its indicator becomes the details shown, they are reported and the details sheet opens (IndicatorDetailsCoroutine's steps). */
    fun onShowDetailsClicked(item: NamedItem) {
        viewModelScope.launch {
            indicatorDetailsSelectionProvider.updateIndicator(item.indicator)
            handleIndicatorDetails()
            indicatorCallbacks.openDetails()
        }
    }

    /**
     * A row's edit button: the indicator is picked as a tap does (when it is already in use, the
     * dialog is told so with the flag set, ChangeEvent), then its manual configuration opens (the
     * configuration of the indicator in use).
     */
    fun onEditClicked(item: NamedItem) {
        viewModelScope.launch {
            selectIndicatorUseCaseApi.processIndicatorState(item.indicator, true)
            indicatorCallbacks.openManualConfig()
        }
    }

    // Reports either the robot summary or the details of the first selected indicator.
    suspend fun handleIndicatorDetails() {
        // Only the first emitted selection is read, so later selection changes are not reported by
        // this call.
        val selection = FlowOps.firstValue(indicatorDetails)
        // Both conditions are needed for the summary event; a "summary" identifier that does not
        // exist falls through and is reported as indicator details.
        if (selection.identifier == "summary" && selection.exists) {
            reporter.sendAnalyticsEvent(
                AnalyticsEvent.INDICATORS_SUMMARY,
                IndicatorProperty(TrackingScreen.ROBOT.value)
            )
        } else {
            reporter.sendAnalyticsEvent(
                AnalyticsEvent.SHOW_DETAILS_INDICATORS,
                IndicatorProperty(selection.identifier)
            )
        }
    }

    override fun onInit() {
        // Launched in this presenter's own scope, so the start work is tied to that scope's
        // lifetime rather than running detached.
        CoroutineLauncher.launch(
            ScopeProvider.getScope(this), null, null,
            IndicatorsStartLambda(this, null), 3)
    }
}

/** The indicator selection sheet's view model under the name IndicatorSelectionFragment gives it. */
typealias IndicatorController = IndicatorsPresenter
