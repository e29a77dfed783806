package unnamed

import com.api.core.backend.domain.models.resultModels.okFilter
import com.api.core.backend.repositories.trading.models.common.CommonChartEntryPoint
import com.api.core.backend.repositories.trading.models.common.CommonGetBetRequest
import com.welmefen.core.backend.modelsResponse.ChartEntryPointResponseImpl
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapNotNull

/**
 * The live value of an asset the chart shows (ChartHistoryRepository's subscription by asset id):
 * the server's candle-generated messages for the asset, each as a chart point; failed replies are
 * skipped.
 */
class AssetValueUpdatesUseCase(private val tradingRepository: TradingRepository) {

    suspend operator fun invoke(assetId: String): Flow<CommonChartEntryPoint> =
        tradingRepository.subscribeBetCandles(CommonGetBetRequest(assetId))
            .okFilter()
            .mapNotNull { (it.result as? ChartEntryPointResponseImpl.Message)?.toChartEntryPoint() }
}
