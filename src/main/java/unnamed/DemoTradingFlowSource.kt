package unnamed

class DemoTradingFlowSource (
    appData: AppDataRepository,
    startedDemoTradingIdsUseCase: StartedDemoTradingIdsUseCase
) : DemoTradingSource {

    override val key = StorageKey.DID_USER_START_DEMO_TRADING_KEY

    val flow = startedDemoTradingIdsUseCase.invoke()

    override suspend fun collect(collector: DataCollector) {
        ContextSource.collectInto(this, collector)
    }

    /**
     * Emits again whenever either the session flow or the started-ids flow emits.
     */
    override val dataFlow = FlowOps.combine(
        appData.sessionFlow,
        flow,
        DispatchingSuspendLambda(this, null, 7)
    )


}
