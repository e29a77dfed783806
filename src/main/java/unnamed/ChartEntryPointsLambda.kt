/*
 * Builds the implementation request from the common request with toImpl, fetches candles from a
 * timestamp through the repository's api, and returns only the response's entryPoints.
 */
package unnamed

import com.api.core.backend.repositories.trading.models.common.CommonGetCandlesFromTimestampRequest
import com.welmefen.core.backend.modelsRequest.GetCandlesFromTimestampRequestImpl

suspend fun getChartEntryPoints(
    repository: TradingRepository,
    request: CommonGetCandlesFromTimestampRequest
) = repository.api.getCandlesFromTimestamp(
    with(GetCandlesFromTimestampRequestImpl) { request.toImpl() }
).entryPoints
