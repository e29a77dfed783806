/*
 * Pairs an account id with its AccountType as one immutable value.
 */
package com.base.core.backend.modelsResponse

import com.api.core.backend.domain.models.responseModels.AccountType

data class CommonAccountSelection(
    val id: Long,
    val type: AccountType
)
