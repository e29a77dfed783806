/*
 * Wraps a parsed response whose result is an optional list of indicator entries, each carrying
 * text fields, a key, categories, an activation flag and an optional priority.
 */
package com.base.core.backend.modelsOurSideResponse

import com.api.core.backend.domain.models.resultModels.HttpResponse

internal data class IndicatorsListResponse(private val result: List<IndicatorResponse>?) :
    HttpResponse<List<IndicatorsListResponse.IndicatorResponse>>() {
    /**
     * Hands back the list as stored, so an absent list stays null.
     */
    override fun getResult() = result

    internal data class IndicatorResponse(
        private val title: String,
        private val description: String,
        private val key: String,
        private val categories: List<String>,
        private val activationRequired: Boolean,
        private val priority: Int?
    )
}
