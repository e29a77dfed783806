package unnamed

import kotlinx.coroutines.flow.collect

suspend fun collectData(holder: CouponViewModel) {
    // The cast throws if couponUseCase is any other implementation.
    val ucState = holder.couponUseCase as CouponUseCaseImpl
    val stateFlow = ucState.stateFlow
    val blockFlow = kotlinx.coroutines.flow.flow(SuspendLambdaImpl(4, ucState.block, holder))
    val events = FlowKt.stepFlow(holder.appData.processEvent)
    val eventFlow = kotlinx.coroutines.flow.flow(SuspendLabelDispatcher(events, 25))
    val profitCheck = ProfitCheckContinuation(holder, null)
    // All five sources are combined and collected in one call; this suspends while collection
    // runs.
    kotlinx.coroutines.flow.combine(stateFlow, ucState.userId, blockFlow, eventFlow, profitCheck).collect()
}
