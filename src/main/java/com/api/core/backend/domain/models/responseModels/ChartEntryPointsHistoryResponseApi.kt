package com.api.core.backend.domain.models.responseModels

import com.api.core.backend.repositories.trading.models.common.CommonChartEntriesHistoryPoint
import unnamed.ProfileResult

/**
 * A candle history reply: its candles as chart history points.
 */
interface ChartEntryPointsHistoryResponseApi : ProfileResult {
    val historyPoints: List<CommonChartEntriesHistoryPoint>
}
