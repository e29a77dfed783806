/*
 * Keys deposit values by string through an alias that CommonRecommendedDeposit also uses.
 */
package com.api.core.backend.domain.models.responseModels

typealias CurrencyCodeToDepositValueMap = Map<String, Int>

data class CommonMinimumDeposit(
    val deposits: CurrencyCodeToDepositValueMap
)
