/*
 * Maps the listed currencies, in their order, into CommonCurrencies to satisfy the ProfileResult
 * contract.
 */
package com.api.core.backend.domain.models.responseModels

import com.api.core.backend.repositories.currency.models.CommonCurrencies
import com.api.core.backend.repositories.currency.models.CommonCurrency
import unnamed.ProfileResult

data class GetCurrencyResponse(
    private val currencies: List<Currency>
) : ProfileResult {

    override fun toCommonCurrencies() =
        CommonCurrencies(currencies.map { it.toCommonCurrency() }.toCollection(ArrayList()))

    data class Currency(
        private val id: Int,
        private val name: String,
        private val symbol: String
    ) {

        // Both trailing CommonCurrency arguments are fixed at zero, since this response carries
        // only id, name and symbol.
        fun toCommonCurrency() =
            CommonCurrency(id, name, symbol, 0, 0)
    }
}
