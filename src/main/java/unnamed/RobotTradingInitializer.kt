/*
 * Holds an onboarding state flow that starts as BooleanState(false), and on construction launches
 * RobotTradingLoadTask on the Default dispatcher with the given dependencies and this instance.
 */
package unnamed

class RobotTradingInitializer constructor(
    robotTrading: RobotTradingViewModel,
    investmentProgressDataProviderBaseApi: InvestmentProgressApi,
    loadChartHistoryUseCase: ListenerMarker,
    val indicatorStateProvider: ExperimentToggle
) {

    val stateFlow: MutableValueFlow<OnboardingStateSource> = FlowFactory.createFlow(BooleanState(false))

    val readOnlyStateFlow = ReadOnlyValueFlow(stateFlow)

    val indicatorStates: ExperimentToggle = indicatorStateProvider

    init {
        // The task is launched from init and receives this, so the fields declared above are
        // already set when it starts.
        CoroutineLauncher.launch(
            CoroutineDispatchers.Default,
            null,
            null,
            RobotTradingLoadTask(robotTrading, investmentProgressDataProviderBaseApi, loadChartHistoryUseCase, this, null),
            3
        )
    }
}
