package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged

class AssetSelectionStateHolder(
    manualAssetSelectionEnabledUseCase: ManualAssetSelectionEnabledUseCase,
) {

    private val selectedAssetState = MutableStateFlow<BaseNode?>(null)
    private val selectedAssetFlow: StateFlow<BaseNode?> = selectedAssetState.asStateFlow()
    private val assetListState = MutableStateFlow<AssetEntity?>(null)
    private val assetListFlow: StateFlow<AssetEntity?> = assetListState.asStateFlow()
    private val manualModeState = MutableStateFlow<ManualMode?>(null)
    private val manualModeFlow: StateFlow<ManualMode?> = manualModeState.asStateFlow()

    /**
     * Emits nothing until the use case flow emits once; the two StateFlows start as null.
     */
    val combinedState = combine(
        selectedAssetFlow,
        assetListFlow,
        manualAssetSelectionEnabledUseCase.manualAssetSelectionEnabled()
    ) { selectedAsset: BaseNode?,
        assetList: AssetEntity?,
        manualAssetSelectionEnabled: Boolean ->
        SignalFilterCoroutine(
            selectedAsset,
            assetList,
            manualAssetSelectionEnabled
        )
    }.distinctUntilChanged()
}
