/*
 * Wraps the list of account balances sent as a balance update.
 */
package com.api.core.backend.domain.models.responseModels

data class CommonUpdateBalances(
    val newBalances: List<CommonBalances.AccountBalance>
)
