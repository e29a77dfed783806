/*
 * Candle request that ends at a timestamp, with a public size and count.
 */
package com.api.core.backend.repositories.trading.models.common

import com.api.core.backend.domain.models.requestModels.GetCandlesToTimestampRequestApi

/**
 * from and offset are private but still count in equals, hashCode and toString.
 */
data class CommonGetCandlesToTimestampRequest(
    val assetId: String,
    val size: Int,
    val to: Long,
    val count: Int = 1,
    private val from: Long,
    private val offset: Int
) : GetCandlesToTimestampRequestApi
