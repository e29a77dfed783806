package com.api.core.backend.domain.models.responseModels

import com.api.core.backend.repositories.trading.models.common.CommonChartEntryPoint
import unnamed.ProfileResult

/**
 * A chart points history: its points as chart entry points.
 */
interface ChartPointsHistoryResponseApi : ProfileResult {
    val points: List<CommonChartEntryPoint>
}
