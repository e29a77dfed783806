/*
 * Carries one affiliate id string as a response value.
 */
package com.base.core.backend.modelsResponse

data class CommonSetConversionResponse(
    val affiliateId: String
)
