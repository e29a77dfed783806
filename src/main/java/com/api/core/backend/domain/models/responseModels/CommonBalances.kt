/*
 * Pairs a real balance with a demo balance. Each AccountBalance holds an id, amount, currency code
 * and sign, and an AccountType.
 */
package com.api.core.backend.domain.models.responseModels

data class CommonBalances(
    val realBalance: AccountBalance,
    val demoBalance: AccountBalance,
) {
    data class AccountBalance(
        val id: Long,
        val amount: Double,
        val currencyCode: String,
        val currencySign: String,
        val type: AccountType
    )
}
