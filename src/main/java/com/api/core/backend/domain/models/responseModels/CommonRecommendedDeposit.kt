/*
 * Holds recommended deposit values keyed by string, sharing the minimum-deposit alias.
 */
package com.api.core.backend.domain.models.responseModels

data class CommonRecommendedDeposit(
    val deposits: CurrencyCodeToDepositValueMap
)
