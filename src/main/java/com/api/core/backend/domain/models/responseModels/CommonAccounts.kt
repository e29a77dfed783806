/*
 * Wraps a list of accounts, which is empty when none is given.
 */
package com.api.core.backend.domain.models.responseModels

data class CommonAccounts(
    val accounts: List<CommonAccount> = listOf()
)
