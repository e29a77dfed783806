/*
 * Keeps the user's pick and the selector's pick in two mutable state flows that callers write
 * directly. combinedState merges them with the manual-selection setting into the one asset to
 * trade. It is a cold flow, so each collector runs its own combine. It first emits once the
 * setting flow has a value, then on every change.
 */
package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged

class AssetSelectionStateHolder(
    manualAssetSelectionEnabledUseCase: ManualAssetSelectionEnabledUseCase,
) {

    /**
     * Starts as null, so combinedState yields null while manual selection is on and nothing has
     * been picked.
     */
    val selectedAssetState = MutableStateFlow<TradingAsset?>(null)
    val selectedAssetFlow: StateFlow<TradingAsset?> = selectedAssetState.asStateFlow()
    val assetListState = MutableStateFlow<TradingAsset?>(null)
    val assetListFlow: StateFlow<TradingAsset?> = assetListState.asStateFlow()
    private val manualModeState = MutableStateFlow<TradingAsset?>(null)
    private val manualModeFlow: StateFlow<TradingAsset?> = manualModeState.asStateFlow()

    val combinedState = combine(
        selectedAssetFlow,
        assetListFlow,
        manualAssetSelectionEnabledUseCase.manualAssetSelectionEnabled()
    ) { selectedAsset: TradingAsset?,
        assetList: TradingAsset?,
        manualAssetSelectionEnabled: Boolean ->
        // The asset traded: the user's pick while manual selection is on, else the one the
        // selector chose.
        if (manualAssetSelectionEnabled) selectedAsset else assetList
    }.distinctUntilChanged()
}
