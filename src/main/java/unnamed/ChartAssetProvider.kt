package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow

/**
 * The id of the asset the chart shows; null until one is chosen.
 */
interface ChartAssetProvider {
    val currentAssetId: Flow<String?>

    /** Follows the chart's asset id; same flow as [currentAssetId]. */
    fun trackActiveAssetId(): Flow<String?> = currentAssetId

    /** The asset's id as the chart's requests name it (the platform's numeric id). */
    fun AssetContext.toValueString(): String = platformAsset.id.toString()
}

/**
 * The chart shows the traded asset: the asset selector's current one, its id passed on
 * (ValueForwarder) each time another is picked.
 */
class SelectedAssetChartProvider(private val assetSelector: TradingAssetSelector) : ChartAssetProvider {
    override val currentAssetId: Flow<String?> =
        flow<String> { assetSelector.currentAssetState.collect(ValueForwarder(this, this@SelectedAssetChartProvider)) }
            .distinctUntilChanged()
}
