package unnamed

internal class RobotStopConfirmation(
    callbacks: RouterDismissListener,
    createStopConfirmationParamsUseCaseApi: CreateStopConfirmationParamsUseCaseApi,
    val robotTrading: RobotTradingViewModel,
    val oneClickStopRobotUseCase: OneClickStopRobotPreference,
    experimentProviderApi: ExperimentsProvider,
    profitLimitUseCase: ProfitLimitUseCase,
) : CallbackDelegatingBase(callbacks) {

    /**
     * The cast throws ClassCastException if the provider is any other ExperimentsProvider
     * implementation, so construction fails.
     */
    val experimentEnabled = (experimentProviderApi as ExperimentsProviderImpl).getExperiment(RobotExperiment.CURRENT_INVESTMENT).enabled

    val profitLimit: AccountModeFlow = profitLimitUseCase.isEnabledFlow

    /**
     * Null params are allowed by the flow type; consumers must handle the absent case.
     */
    val stopConfirmationParams: FlowBuilder<StopConfirmationParams?> = createStopConfirmationParamsUseCaseApi.stopConfirmationParams
}
