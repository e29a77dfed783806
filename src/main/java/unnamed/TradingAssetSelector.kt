package unnamed

import com.api.core.backend.repositories.assets.models.PlatformAssetApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.*
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

abstract class TradingAssetSelector(
    private val appData: TokenUseCoordinator,
    private val timeSelectionsProvider: PreferredItemFinder,
    private val tradingCurrentAsset: AssetSelectionStateHolder,
    currentIndicatorProvider: CurrentIndicatorProvider,
    private val betDurationUseCase: BetDurationUseCase,
    private val assetUseCase: AssetUseCase
) {

    private val assetsState =
        MutableStateFlow<List<TradingAsset>>(emptyList())

    private val _assets =
        MutableStateFlow<List<TradingAsset>>(emptyList())

    private val assets: StateFlow<List<TradingAsset>> = _assets.asStateFlow()

    /** The trading assets offered (the trading settings read them). */
    val assetsFlow: StateFlow<List<TradingAsset>> get() = assets

    /** [assetsFlow] under the name the trading history's repository gives it (it names the assets of its rows). */
    val assetsStore: StateFlow<List<TradingAsset>> get() = assets
    private var observeJob: Job? = null

    private val _highConfidenceTrendMatchDetected =
        MutableSharedFlow<Unit>()

    private val highConfidenceTrendMatchDetected : SharedFlow<Unit> = _highConfidenceTrendMatchDetected.asSharedFlow()
    private val selectedAsset = tradingCurrentAsset.selectedAssetFlow
    private val currentIndicator = tradingCurrentAsset.assetListFlow
    private val currentAsset = tradingCurrentAsset.combinedState

    /** The asset the selector picked for the preferred time (its indicator asset), null before one is. */
    val indicatorState: StateFlow<TradingAsset?> get() = currentIndicator

    /** The traded asset, once there is one (the trading panel checks and reports it). */
    val currentAssetState: Flow<TradingAsset> get() = currentAsset.filterNotNull()

    /**
     * If the selected asset no longer matches, selects the best asset
     * for the preferred time selection instead.
     */

    suspend fun observeSelectedAsset() {
        val current = selectedAsset.value ?: return
        // Passing null checks the asset without tying it to a specific time selection.
        val currentPercent = matches(current, null)

        if(currentPercent) return

        // Find best asset based on the preferred time selection
        val desiredTimeSelection = timeSelectionsProvider.getPreferredItem()

        // Uses the list of offered assets; when it is empty,
        // nothing is reselected.
        val bestIndicatorAsset: TradingAsset = pickBestAsset(assets.value , desiredTimeSelection) ?: return

        // Compares against the state before the assignment below, so the event fires only when the
        // chosen asset actually changes; the collector of that event calls this method again.
        val prev = tradingCurrentAsset.combinedState.first()
        if (prev != bestIndicatorAsset) {
            _highConfidenceTrendMatchDetected.emit(Unit)
        }

        // The new selection is published before syncing, so observers see it immediately while the
        // sync runs in the background without blocking the caller.
        tradingCurrentAsset.selectedAssetState.value = bestIndicatorAsset

        DefaultScope.launch(Dispatchers.Default) {
            syncSelectedAsset(bestIndicatorAsset)
        }
    }

    /**
     * Clear local state related to asset selection/list and notify listeners.
     */
    fun clearSelection() {
        // assetsState is cleared along with the selection; observeSelectedAsset picks from the
        // offered assets instead.
        assetsState.value = emptyList()
        tradingCurrentAsset.selectedAssetState.value = null
        tradingCurrentAsset.assetListState.value = null
    }



    /**
     *
     * finds the best match, using findAssetByIndicator() to consider other time selections.
     *
     * Updates the trading asset indicator based on current selection.
     *
     * Prioritizes:
     * 1. The best asset for the preferred TimeSelection if it matches.
     * 2. The best asset of another TimeSelection that matches.
     *
     * @param newAssets List of available TradingAssets.
     */
    suspend fun updateAssets(newAssets: List<TradingAsset>) {
        val currentSelection = timeSelectionsProvider.getPreferredItem()
        val bestMatch = pickBestAsset(newAssets, currentSelection)

        // Check if the best match satisfies the desired selection
        val itMatch = bestMatch != null && matches(bestMatch, null)

        // When neither the preferred selection nor any other one yields a matching asset, the
        // previous assetListState value is kept unchanged.
        if (itMatch) {
            // Best match is a perfect fit
            tradingCurrentAsset.assetListState.value = bestMatch
        } else {
            // If cannot build indicator for the current TimeSelection,
            // try to find and select another valid TimeSelection.
            val fallbackMatch = findAssetByIndicator(newAssets, currentSelection)

            if (fallbackMatch != null) {
                tradingCurrentAsset.assetListState.value = fallbackMatch
            }
        }
    }



    /**
     * Starts the asset selection process if not already running.
     * Observes asset changes and updates the current trading asset indicator.
     */
    fun startCollecting() {
        // Guards against launching a second asset collector; the events and bus collectors below
        // have no such guard, so each call that gets past this check adds another of each.
        if (observeJob?.isActive == true) {
            return // Already running
        }
        // Collect and update assets reactively
        observeJob = AssetsScope.launch(Dispatchers.IO) {
            // With collectLatest semantics, a newer asset list cancels an updateAssets call still
            // in progress for the previous list.
            assets
                .collectLatest { assets ->
                    updateAssets(assets)
                }
        }

        // Observe trend match detection for new asset selection
        EventsScope.launch(Dispatchers.IO) {
            highConfidenceTrendMatchDetected.collectLatest {
                observeSelectedAsset()
            }
        }

        // The tradable assets the asset repository puts on the app's bus (filtered and ordered)
        // become the trading assets offered, the selected (or stored) asset selected again among
        // them (refreshAssets); a newer list replaces one still being mapped.
        EventsScope.launch(Dispatchers.IO) {
            AppEvents.Tokens.ReplaceAssets.flow().collectLatest { event ->
                _assets.value = event.assets.map(::mapToTradingAsset).also { refreshAssets(it) }
            }
        }
    }

    /**
     * Goes through the other time selections and returns the best asset
     * of the first one that passes matches(), or null if none does.
     */
     suspend fun findAssetByIndicator(
        assets: List<TradingAsset>,
        excludedSelection: TimeSelection
    ): TradingAsset? {
        // The preferred selection is excluded because updateAssets has already tried it; the first
        // remaining selection in fetchItems order that yields a match wins.
        val desiredTimeSelection = timeSelectionsProvider.fetchItems()
            .filter { it != excludedSelection }
        return desiredTimeSelection
            .firstNotNullOfOrNull { selection ->
                val best = pickBestAsset(assets, selection) ?: return@firstNotNullOfOrNull null
                // Here the concrete selection is passed to matches, unlike the other callers,
                // which pass null.
                if (matches(best, selection)) best else null
            }
    }

    /**
     * Marks the provided asset as selected and deselects the previous one.
     * Ensures only one asset remains selected.
     */
    fun selectAsset(tradingAsset: TradingAsset) {
        // Clearing the old flag first keeps at most one asset with isSelected set; if the same
        // asset is passed again, it ends up selected.
        selectedAsset.value?.let { it.isSelected = false }
        tradingAsset.isSelected = true
        tradingCurrentAsset.selectedAssetState.value = tradingAsset

        DefaultScope.launch(Dispatchers.Default) {
            persistSelectedAsset(tradingAsset)
        }
    }

    /**
     *
     * Returns the asset with the highest score for the given time selection,
     * or null if the list is empty.
     */
    fun pickBestAsset(assets: List<TradingAsset>, item: TimeSelection): TradingAsset? {
        val best = assets
            .maxByOrNull { score(it, item) }
        // maxByOrNull already returns null only for an empty list, so this fallback also yields
        // null then; ties in score go to the first asset with that score.
        return best ?: assets.firstOrNull()
    }

    /**
     * Reselects the asset whose description matches the selected (or stored) asset name.
     * If none matches, falls back to the current indicator asset.
     */
    suspend fun refreshAssets(newandUpdatedAssets: List<TradingAsset>) {
        // A live selection takes precedence over the stored asset name; the lookup below matches
        // assets by description.
        val currentAsset = selectedAsset.first()?.platformAsset?.description
            ?: assetUseCase.observeAssetName().first()
        val previousTimeSelection = currentIndicator.firstOrNull()

        // With neither a selection nor a stored name, this falls back to the first value of
        // assetListFlow, if there is one.
        if (currentAsset == null) {
            previousTimeSelection?.let { selectAsset(it) }
            return
        }

        val matchingAsset = newandUpdatedAssets.firstOrNull {
            it.platformAsset.description == currentAsset
        }

        if (matchingAsset != null && matches(matchingAsset, null)) {
            selectAsset(matchingAsset)
        } else {
            previousTimeSelection?.let { selectAsset(it) }
        }
    }

    fun mapToTradingAsset(asset: PlatformAssetApi): TradingAsset {
        return TradingAsset(
            platformAsset = asset,
            imageUrl = "https://static.cdn.example/files/${asset.image}",
            thumbnailId = R.drawable.ic_trading_asset_not_loaded_icon
        )
    }

    /** Stores the chosen asset's name, the one refreshAssets reselects by. */
    private suspend fun persistSelectedAsset(tradingAsset: TradingAsset) {
        assetUseCase.saveAssetName(tradingAsset.platformAsset.description)
    }

    private suspend fun syncSelectedAsset(tradingAsset: TradingAsset) = persistSelectedAsset(tradingAsset)

    abstract fun getLabel(params: DirectionCalculatorParams): String
    abstract suspend fun matches(tradingAsset: TradingAsset, timeSelection: TimeSelection?): Boolean
    abstract fun score(tradingAsset: TradingAsset, timeSelection: TimeSelection?): Int

}

/** The trading-asset selector under the name the direction calculators use. */
typealias TradingAssetsProvider = TradingAssetSelector
