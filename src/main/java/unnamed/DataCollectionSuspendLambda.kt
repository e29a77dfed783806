package unnamed

suspend fun collectData(holder: CouponViewModel) {
    // The cast throws if couponUseCase is any other implementation.
    val ucState = holder.couponUseCase as CouponUseCaseImpl
    val stateFlow = ucState.stateFlow
    val blockFlow = FlowKt.flow(SuspendLambdaImpl(4, ucState.block, holder))
    val events = FlowKt.stepFlow(holder.appData.processEvent)
    val eventFlow = FlowKt.flow(SuspendLabelDispatcher(events, 25))
    val profitCheck = ProfitCheckContinuation(holder, null)
    // All five sources are combined and collected in one call; this suspends while collection
    // runs.
    FlowKt.collect(FlowKt.combine(stateFlow, ucState.userId, blockFlow, eventFlow, profitCheck))
}
