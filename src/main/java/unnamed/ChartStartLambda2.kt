/*
 * Collects the owner's loss-limit event flow into PagerSheetLambda(owner, 2).
 */
package unnamed

suspend fun ChartStartLambda2(owner: TradingHistoryViewModel) {
    owner.lossLimitUseCase.event.collectFlows(
        PagerSheetLambda(owner, 2)
    )
}
