/*
 * Reads a currency from JSON, where the deposit recommendations arrive under deposit_optimal and
 * deposit_aggressive, and converts it to CommonCurrency.
 */
package com.api.core.backend.domain.models.responseModels

import com.api.core.backend.repositories.currency.models.CommonCurrency
import com.google.gson.annotations.SerializedName

data class Currency(
    var id: Int?,
    var code: String?,
    var symbol: String?,
    @SerializedName(value = "deposit_optimal")
    var recommendOptimalDepositValue: Int?,
    @SerializedName(value = "deposit_aggressive")
    var recommendAggressiveDepositValue: Int?
) {

    /**
     * Null fields get defaults: id and both deposit values 0, code an empty string, symbol a dash,
     * so a missing symbol yields -.
     */
    fun toCommonCurrency(): CommonCurrency = CommonCurrency(
        id ?: 0,
        code ?: "",
        symbol ?: "-",
        recommendOptimalDepositValue ?: 0,
        recommendAggressiveDepositValue ?: 0
    )
}
