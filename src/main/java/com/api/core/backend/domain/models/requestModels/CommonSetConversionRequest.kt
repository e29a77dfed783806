/*
 * Private click-conversion fields, all required except prefId, which defaults to a fixed string.
 */
package com.api.core.backend.domain.models.requestModels

data class CommonSetConversionRequest(
    private var location: String,
    private var clickUrl: String,
    private var clickTime: String,
    private var referId: String,
    private var tr: String,
    private var prefId: String = "getprofit"
)
