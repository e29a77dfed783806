/*
 * Selects an enabled trading asset and then enqueues a back navigation; the analytics report comes
 * first and is sent only while the experiment is enabled.
 */
package unnamed

suspend fun syncAssets(store: TradingAsset, viewModel: TradingAssetViewModel) {
    if (store.isDisabled) {
        return
    }
    if (viewModel.tradingAmplitudeEventsLocalExperiment.isEnabled()) {
        viewModel.reporter.report(event = AnalyticsEvent.TRADING_ASSET, payload = AssetRequest(store.platformAsset.notifyCallbacks()))
    }
    viewModel.assetsProvider.select(store)
    viewModel.tradingAssetCallback.run {
        commandDispatcher.enqueue(BackToScreen(screenProvider.fragment()))
    }
}
