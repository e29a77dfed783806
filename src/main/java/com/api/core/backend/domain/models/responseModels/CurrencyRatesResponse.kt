/*
 * Holds currency rates keyed by code, allowing a null key or null result, and converts them to
 * CommonCurrencyRates; a null result yields an empty map, and if an empty key also exists, mapKeys
 * keeps the later entry.
 */
package com.api.core.backend.domain.models.responseModels

import com.api.core.backend.domain.models.resultModels.HttpResponse
import com.api.core.backend.repositories.currency.models.CommonCurrencyRates

data class CurrencyRatesResponse(
    var result: Map<String?, Double>?
): HttpResponse<Map<String, Double>>() {

    // A missing currency code becomes an empty key
    fun toCommonCurrencyRates(): CommonCurrencyRates = CommonCurrencyRates(
        (result ?: emptyMap()).mapKeys { it.key ?: "" }
    )
}
