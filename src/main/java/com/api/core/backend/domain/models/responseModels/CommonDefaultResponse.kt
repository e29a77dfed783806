/*
 * Pairs a status text with a numeric code in a mutable response.
 */
package com.api.core.backend.domain.models.responseModels

data class CommonDefaultResponse(
    var status: String,
    var code: Int
)
