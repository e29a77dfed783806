package com.api.core.backend.domain.models.resultModels

/**
 * Sealed, so every subtype must be declared in this package and module, and a when over it can be
 * exhaustive.
 */
sealed class CommonResult<out T>()
