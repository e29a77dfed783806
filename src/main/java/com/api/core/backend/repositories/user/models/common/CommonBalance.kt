/*
 * Model holding a balance as a private, mutable Double.
 */
package com.api.core.backend.repositories.user.models.common

data class CommonBalance(
    private var balance: Double
)
