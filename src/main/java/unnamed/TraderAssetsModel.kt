/*
 * A concrete trader that passes its asset selector and panel view model upward.
 */
package unnamed

class TraderAssetsModel(
	assetsProvider: TradingAssetSelector,
	trader: TradingPanelViewModel
) : AbstractTrader(assetsProvider, trader)
