package com.api.core.backend.domain.models.responseModels

import com.api.core.backend.repositories.trading.models.common.CommonChartEntryPoint

interface ChartEntryPointResponseApi {

    /**
     * Each implementation maps its wire form to the shared chart entry point model; null when no
     * message came.
     */
    fun toCommonChartEntryPoint(): CommonChartEntryPoint?
}
