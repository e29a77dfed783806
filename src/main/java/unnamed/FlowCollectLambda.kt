/*
 * Feeds each trading history value into an adapter bound to this model.
 */
package unnamed

internal suspend fun TradingHistoryModel.FlowCollectLambda() {
    val stateFlow = tradingHistoryUseCase.historyFlow
    stateFlow.collect(CollectorAdapter(this, 1))
}
