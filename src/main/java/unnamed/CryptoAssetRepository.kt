/*
 * Keeps the app-wide asset list and a separate crypto list up to date. refreshAssets stores a copy
 * of the full list in the shared app-data flow. It then runs the list through filterCryptoAssets,
 * which reads the common config and records the blocked crypto assets, and through the subclass
 * hooks transformAssets and prepareAssets, publishing the result to cryptoFlow. The init block
 * posts each cryptoFlow value as a ReplaceAssets event. On a background dispatcher, it also sends
 * LoadAssets whenever the connection, currency, reload or refresh flows emit.
 */
package unnamed

import com.api.core.backend.repositories.assets.models.PlatformAssetApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

abstract class CryptoAssetRepository(
    protected val appData: TokenUseCoordinator,
    private val cryptoEnablementProvider: CryptoEnablementProvider,
) : AssetRepository {

    // The full list is the app-wide one the assets poller checks (AppDataRepository.assets).
    val assetsFlow: MutableStateFlow<List<PlatformAssetApi>> =
        appData.assets

    /**
     * Starts empty, so its collector in init posts one ReplaceAssets with an empty list before the
     * first refresh.
     */
    val cryptoFlow: MutableStateFlow<List<PlatformAssetApi>> =
        FlowFactory.stateFlow(emptyList())

    override suspend fun refreshAssets(assets: List<PlatformAssetApi>) {
        val reducedAssets = assets.toMutableList()

        // A second copy keeps the stored list apart from the local one passed on to filtering.
        assetsFlow.value = reducedAssets.toMutableList()

        val cryptoAssets = transformAssets(
            assets = filterCryptoAssets(reducedAssets)
        )
        // Order matters: transformAssets sees only the filtered assets, and prepareAssets sees
        // only the transformed ones.
        cryptoFlow.value = prepareAssets(cryptoAssets)
    }

    abstract fun transformAssets(
        assets: List<PlatformAssetApi>
    ): List<PlatformAssetApi>

    abstract fun prepareAssets(
        assets: List<PlatformAssetApi>
    ): MutableList<PlatformAssetApi>

    // With crypto disabled, crypto assets are stored as blocked and left out of the result.
    protected suspend fun filterCryptoAssets(
        assets: List<PlatformAssetApi>
    ): List<PlatformAssetApi> {
        // Suspends until commonConfig has emitted at least one value.
        val config = appData.commonConfig.first()
        if (cryptoEnablementProvider.isCryptoEnabled(config)) {
            appData.blockedCryptoAssets.value = emptyList()
            return assets
        }

        // For example, with three assets of which one is in the Crypto group, that one is stored
        // as blocked and the other two are returned.
        appData.blockedCryptoAssets.value = assets
            .filter { it.group == PlatformAssetApi.AssetGroup.Crypto }

        return assets.toMutableList().apply {
            // Removes by equality, so any duplicate entries of a blocked asset go too.
            removeAll(appData.blockedCryptoAssets.value.toList())
        }
    }

    init {
        // Each full list stands in the app data's list already (assetsFlow is that flow), so
        // nothing more is done with it here.
        assetsFlow
            .onEach { }
            .launchIn(CoroutineDispatchers.scope)

        cryptoFlow
            .onEach { AppEvents.Tokens.ReplaceAssets(it).post() }
            .launchIn(CoroutineDispatchers.scope)

        CoroutineDispatchers.scope.launch(AppDispatchers.background) {
            // combine emits nothing until every one of the four flows has emitted once; after
            // that, any single emission triggers a reload, and collectLatest cancels a send still
            // running.
            AppEvents.Connection.ConnectionState.flow()
                .combine(AppEvents.Currency.CurrencyState.flow()) { a, _ -> a }
                .combine(AssetsReloadFlow) { a, _ -> a }
                .combine(RefreshAssetsFlow) { a, _ -> a }
                .collectLatest {
                    AppEvents.Tokens.LoadAssets().send()
                }
        }
    }
}
