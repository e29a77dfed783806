package unnamed

/**
 * Converts the history item into a bet model and emits it on the chart data (the result sheet the
 * history page shows), suspending until emission completes.
 */
suspend fun HistoryViewModel.emitBetResult(flowSource: TradingHistoryItem) {
    val betModelBuilder = bottomSheetChartUseCase.toBetModel(flowSource)
    _chartDataState.emit(betModelBuilder)
}
