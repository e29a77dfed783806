package unnamed

/**
 * Converts the history item into a bet model and emits it on the timer source, suspending until
 * emission completes.
 */
suspend fun TradeViewModel.emitBetResult(flowSource: TradingHistoryItem) {
    val betModelBuilder = bottomSheetChartUseCase.toBetModel(flowSource)
    timerSource.emit(betModelBuilder)
}
