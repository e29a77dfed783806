/*
 * Wraps a private list of history points and presents them as chart entry points.
 */
package com.api.core.backend.repositories.trading.models.common

import com.api.core.backend.domain.models.responseModels.ChartPointsHistoryResponseApi

class CommonChartPointsHistoryResponse : ChartPointsHistoryResponseApi {
    private lateinit var list: List<CommonChartEntriesHistoryPoint>

    /**
     * Each read maps the whole list again, and reading before the list is set throws.
     */
    override val points get() = list.map { it.toChartEntryPoint() }
}
