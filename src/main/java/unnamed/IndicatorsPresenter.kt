package unnamed

import com.api.feature.analytics.reporters.ReporterApi

class IndicatorsPresenter(
    val callbacks: IndicatorCallbacks,
    indicatorDetailsSelectionProvider: RobotIndicatorController,
    tradingAssetsProvider: TradingAssetSelector,
    indicatorUseCase: RsiIndicatorState,
    val reporter: ReporterApi,
    val selectIndicatorUseCaseApi: IndicatorViewModel,
    experimentProviderApi: ExperimentsProviderApi
) : TradingIndicatorBase(callbacks, tradingAssetsProvider, indicatorUseCase)
{
    val indicatorDetails = indicatorDetailsSelectionProvider.indicatorJob
    val scope = indicatorDetails
    val experimentState = LazyProvider.create(ExperimentProviderLambda(experimentProviderApi, 2))

    // Reports either the robot summary or the details of the first selected indicator.
    suspend fun handleIndicatorDetails() {
        // Only the first emitted selection is read, so later selection changes are not reported by
        // this call. The cast fails if that value is not an IndicatorSelection.
        val selection = FlowOps.firstValue(indicatorDetails) as IndicatorSelection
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

    override fun onStart() {
        // Launched in this presenter's own scope, so the start work is tied to that scope's
        // lifetime rather than running detached.
        CoroutineLauncher.launch(
            ScopeProvider.getScope(this), null, null,
            IndicatorsStartLambda(this, null), 3)
    }
}
