/*
 * Deal fields that are all non-null and public, with no JSON name mapping.
 */
package com.api.core.backend.domain.models.requestModels

data class CommonAddDealRequest(
    var userId: Long,
    var profit: Double,
    var startAmount: Int,
    var balance: Double,
    var currency: String
)
