/*
 * Collects the selector's assetUseCase into an AssetStateAction built around stateFlow.
 */
package unnamed

suspend fun collectViewState(viewModel: TradingAssetSelector, stateFlow: TradingAsset) {
    val preferences = viewModel.assetUseCase



    preferences.collect(AssetStateAction(stateFlow, null))
}
