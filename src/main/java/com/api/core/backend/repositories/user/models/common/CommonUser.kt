/*
 * Holds one user's account record, pairing each real balance, balance id, currency sign and code
 * with a demo counterpart, alongside profile, verification and bet-limit fields.
 */
package com.api.core.backend.repositories.user.models.common

/**
 * Equality and hashing cover every constructor field, so mutating a var balance or currency
 * changes them.
 */
data class CommonUser(
    val id: Long,
    val email: String,
    val nickname: String,
    val country: String,
    var currencySign: String,
    var demoCurrencySign: String,
    var currencyCode: String,
    var demoCurrencyCode: String,
    val recommendedDepositCurrencyCode: String,
    var realBalance: Double,
    var demoBalance: Double,
    var realBalanceId: Long,
    var demoBalanceId: Long,

    val emailConfirm: Boolean,
    val registerTime: Long,

    val isVerified: Boolean,
    val avatarUrl: String,
    val minBet: Int,
    val maxBet: Int
)
