/*
 * Describes a deposit with amounts as text; only amount is required, and status defaults to
 * successful.
 */
package com.api.core.backend.domain.models.responseModels

data class CommonMakeDeposit(
    val amount: String,
    val amountUSD: String? = null,
    val currency: String? = null,
    val currencyId: Int? = null,
    val status: String = "successful"
)
