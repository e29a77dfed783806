/*
 * Wraps a private map of amounts keyed by string; equality stays reference identity.
 */
package com.api.core.backend.repositories.currency.models

class CommonConvertToCurrencyResponse internal constructor(
    private var amounts: Map<String, Int>
)
