/*
 * Value object for an amount plus a list of currency codes; equals, hashCode and toString all use
 * just these two fields.
 */
package com.api.core.backend.repositories.currency.models

class CommonConvertToCurrenciesRequest internal constructor(
    private var amount: Int,
    private var currencyCodes: List<String>
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CommonConvertToCurrenciesRequest) return false
        val request = other
        // List equality is order-sensitive: codes [usd, eur] and [eur, usd] give unequal requests.
        if (currencyCodes != request.currencyCodes) return false
        return if (amount != request.amount) false else true
    }

    override fun hashCode(): Int {
        var result = currencyCodes.hashCode()
        result = 31 * result + amount
        return result
    }

    override fun toString(): String {
        return "CommonConvertToCurrenciesRequest(currencyCodes=$currencyCodes, amount=$amount)"
    }

}
