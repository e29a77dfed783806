package unnamed

import com.api.feature.analytics.reporters.ReporterApi
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import com.api.core.backend.repositories.assets.models.PlatformAssetApi

abstract class TradingAssetViewModel(
    val assetsProvider: TradingAssetsProvider,
    val tradingAssetCallback: TradingAssetCallback,
    val reporter: ReporterApi,
    val tradingAmplitudeEventsLocalExperiment: TradingAmplitudeEventsLocalExperiment,
    val manualAssetSelectionEnabledUseCase: ManualAssetSelectionEnabledUseCase
) : CallbackDelegatingBase(tradingAssetCallback) {

    /**
     * Emits whether manual selection is enabled; when false, the combined asset list below stays
     * empty.
     */
    val manualSelectionState = manualAssetSelectionEnabledUseCase.enabledFlow()
    val selectionEnabledState = ChartValueMapper.createStateFlow(true)
    val selectionEnabledReadOnly = ReadOnlyState(selectionEnabledState)

    /** A row's tap: the tapped asset becomes the one traded (the provider keeps one selected). */
    fun changeCheckStatus(asset: TradingAsset) = assetsProvider.selectAsset(asset)

    /** [flow]'s latest value as a state in the view model's scope, [initial] until it emits. */
    protected fun <T> asStateFlow(flow: Flow<T>, initial: T): StateFlow<T> =
        flow.stateIn(viewModelScope, SharingStarted.Eagerly, initial)

    /** The asset groups' order in the grouped list. */
    private val assetManager = AssetGroupManager

    /** A grouped list's row for [asset], as the provider makes its rows. */
    private fun buildAssetData(asset: PlatformAssetApi): TradingAsset = assetsProvider.mapToTradingAsset(asset)

    /**
     * The sheet's rows as the offered assets or the traded asset change, with each asset's check
     * before and now (see [AssetSelectionChange]); the first step has no checks before.
     */
    val selectionFlow: Flow<AssetSelectionChange> = flow {
        var checks = emptyMap<String, Boolean>()
        combine(
            assetsProvider.assetsFlow,
            assetsProvider.currentAssetState.map<TradingAsset, TradingAsset?> { it }.onStart { emit(null) }
        ) { assets, _ -> assets }.collect { assets ->
            val now = assets.associate { it.platformAsset.description to it.isSelected }
            emit(AssetSelectionChange(assets, checks, now))
            checks = now
        }
    }

    /**
     * Enters (true: the switch's row) or leaves (false: its close button) the sheet's selection
     * mode, in which the user picks the traded asset by hand (the manual selection the asset
     * holder follows; off, the selector picks it).
     */
    fun updateSelectionMode(enabled: Boolean) {
        selectionEnabledState.value = enabled
        viewModelScope.launch { manualAssetSelectionEnabledUseCase.save(enabled) }
    }

    // Grouped asset list, empty while manual selection is disabled or no assets are loaded
    val assetsListWithHiddenIndicator = asStateFlow(
        combine(
            manualSelectionState,
            assetsProvider.assetsState,
            assetsProvider.indicatorState.toFlow(),
            assetsProvider.currentAssetState.toFlow()
        ) { manualSelectionEnabled, assetMap, _, _ ->
            if (!manualSelectionEnabled || assetMap.isEmpty()) return@combine emptyList()

            // Groups whose type has no entry in assetManager sort last via Int.MAX_VALUE; sortedBy
            // is stable, so ties keep the map's iteration order.
            assetMap
                .map { (group, assets) -> AssetViewState(group, assets.map { buildAssetData(it.asset) }) }
                .sortedBy { state -> assetManager.getGroup(state.type)?.sort ?: Int.MAX_VALUE }
        },
        emptyList()
    )
}

/** The asset-selection sheet's view model, under the name its base (BaseAssetSelectionBottomSheet) reads it by. */
typealias AssetSelectionViewModel = TradingAssetViewModel

/** The flow itself (the provider's states are flows already). */
private fun <T> Flow<T>.toFlow(): Flow<T> = this
