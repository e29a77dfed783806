/*
 * Gathers the values a robot stop confirmation needs, each taken once at construction from the
 * injected use cases and experiment provider, while callbacks go to the base class.
 */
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
     * Read once when the object is built, so later experiment changes are not seen here.
     */
    val experimentEnabled = experimentProviderApi.getExperiment(RobotExperiment.CURRENT_INVESTMENT).enabled

    val profitLimit: AccountModeFlow = profitLimitUseCase.isEnabledFlow

    val stopConfirmationParams: FlowBuilder<StopConfirmationParams?> = createStopConfirmationParamsUseCaseApi.stopConfirmationParams
}
