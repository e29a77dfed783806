package unnamed

import kotlinx.coroutines.flow.Flow

/**
 * The id of the asset the chart shows; null until one is chosen.
 */
interface ChartAssetProvider {
    val currentAssetId: Flow<String?>

    /** Follows the chart's asset id; same flow as [currentAssetId]. */
    fun trackActiveAssetId(): Flow<String?> = currentAssetId
}
