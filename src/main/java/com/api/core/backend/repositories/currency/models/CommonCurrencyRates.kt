/*
 * Keeps rates under lowercase codes, so getRate ignores case and returns null for unknown codes.
 */
package com.api.core.backend.repositories.currency.models

import unnamed.MapUtils
import java.util.LinkedHashMap

class CommonCurrencyRates(
    rates: Map<*, *>
) {
    private val _rates: Map<String, Double>

    init {
        val inputRates = rates as Map<String, Double>
        val tmp = LinkedHashMap<String, Double>(MapUtils.mapCapacity(inputRates.size))
        // Keys differing only in case collide, and the one met later in iteration wins: USD=1.0
        // then usd=2.0 leaves usd=2.0.
        for ((key, value) in inputRates) {
            val lowercaseCurrency = key.lowercase()
            tmp[lowercaseCurrency] = value
        }
        _rates = tmp
    }

    fun getRate(currencyCode: String): Double? {
        val currency = currencyCode.lowercase()
        return _rates[currency]
    }

    companion object
}
