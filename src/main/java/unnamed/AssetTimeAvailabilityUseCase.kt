/*
 * Filters and ranks trading assets by whether the platform offers them for binary or turbo expiry.
 * score returns the profit reported for the matching expiry type, and 0 when none is reported.
 * matches uses the provider's preferred time when no time is selected.
 */
package unnamed

import com.api.core.backend.repositories.assets.models.AssetTime

/**
 * Проверяет доступность актива для выбранного типа времени (Binary или Turbo).
 * */
class AssetTimeAvailabilityUseCase(
    appData: AppDataRepository,
    private val timeSelectionsProvider: TimeSelectionsProvider,
    tradingCurrentAsset: AssetSelectionStateHolder,
    currentIndicatorProvider: CurrentIndicatorProvider,
    betDurationUseCase: BetDurationUseCase,
    assetUseCase: AssetUseCase,
) : TradingAssetSelector(
    appData,
    timeSelectionsProvider,
    tradingCurrentAsset,
    currentIndicatorProvider,
    betDurationUseCase,
    assetUseCase
) {
    /**
     * A null time counts as turbo here, whereas matches uses the preferred time; so a null time
     * always scores by the turbo profit.
     */
    override fun score(asset: TradingAsset, time: TimeSelection?): Int {
        return asset.platformAsset
            .getTimeAvailability(if(time?.isBinary == true) AssetTime.Binary else AssetTime.Turbo)
            .profit ?: 0
    }

    /**
     * The label is the asset's id, the one the candle requests name the asset by.
     */
    override fun getLabel(params: DirectionCalculatorParams): String {
        return params.asset.platformAsset.id.toString()
    }

    override suspend fun matches(asset: TradingAsset, selectedTime: TimeSelection?): Boolean {
        val time = selectedTime ?: timeSelectionsProvider.getPreferredItem()
        val isBinary = time.isBinary
        val binaryAvailable = asset.platformAsset.getTimeAvailability(AssetTime.Binary).isAvailable()
        val turboAvailable = asset.platformAsset.getTimeAvailability(AssetTime.Turbo).isAvailable()

        // Only the availability of the chosen type counts: an asset available for turbo alone is
        // rejected when the time is binary.
        if(binaryAvailable && isBinary) return true
        if(turboAvailable && !isBinary) return true

        return false
    }
}
