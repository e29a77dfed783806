/*
 * Candle history request bounded by candle ids, with a time frame size.
 */
package com.api.core.backend.repositories.trading.models.common

import com.api.core.backend.domain.models.requestModels.GetCandleHistoryRequestApi

/**
 * fromId defaults to toId minus 900, so toId 1000 gives 100; with no toId, both stay null.
 */
data class CommonGetCandlesHistoryRequest(
    val assetId: String,
    val toId: Long? = null,
    val fromId: Long? = toId?.minus(900),
    val timeFrameSize: Int = 1,
    val candleIdTimeMillis: Long? = null
) : GetCandleHistoryRequestApi
