/*
 * Runs the try-demo flow on a view model: an optional attribution event, preparation, waiting
 * until ready, a background sync, an indicator update, then finishing.
 */
package unnamed

import kotlinx.coroutines.launch

suspend fun tryDemo(viewModel: RobotTradingViewModel) {
    if (viewModel.state.selected.value != null) viewModel.events.send(
        AttributionEventType.TRYDEMO_EVENT, EventPayload.EMPTY
    )
    viewModel.prepareTryDemo();
    viewModel.awaitTryDemoReady()
    // The sync runs in a separate launch, so the steps below do not wait for it.
    CoroutineLauncher.launch {
        viewModel.syncTryDemo()
    }
    // resultOkNotOpened must hold a TradingAsset; a null value or any other type throws.
    val asset = (viewModel.resultOkNotOpened.value!! as TradingAsset).platformAsset
    viewModel.screenState.indicator.post(IndicatorEvent(asset.describe()))
    viewModel.finishTryDemo(true)
}
