package com.api.core.backend.domain.models.responseModels

import unnamed.AccountMode

/**
 * All fields default, so a missing account reads as id 0, empty currency, REAL, 0.0.
 */
data class CommonAccount(
    val id: Long = 0,
    val currency: String = "",
    val type: AccountType = AccountType.REAL,
    val amount: Double = 0.0,
) {
    // Demo mode matches any demo account; otherwise the given account id must match.
    fun matchesModeSelection(accountModeSelection: AccountMode, l: Long?) =
        if (accountModeSelection == AccountMode.DEMO) type == AccountType.DEMO else l != null && l == id
}
