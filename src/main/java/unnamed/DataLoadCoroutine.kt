/*
 * Joins the app data's labels and the account mode use case into one collected stream.
 */
package unnamed

private suspend fun TradingViewModel.loadData() {
    val appData = appData
    JoinedStream.create(appData.totalLabel, appData.amountLabel,
accountModeSelectionUseCase, appData).collectFlows(PagerSheetLambda(this, 5))
}
