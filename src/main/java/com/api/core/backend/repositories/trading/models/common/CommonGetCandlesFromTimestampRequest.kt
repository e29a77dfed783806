/*
 * Candle request that starts at a timestamp, with a candle size and count.
 */
package com.api.core.backend.repositories.trading.models.common

import com.api.core.backend.domain.models.requestModels.GetCandlesFromTimestampRequestApi

/**
 * When count is omitted, it defaults to one.
 */
data class CommonGetCandlesFromTimestampRequest(
    val assetId: String,
    val size: Int,
    val from: Long,
    val count: Int = 1
) : GetCandlesFromTimestampRequestApi
