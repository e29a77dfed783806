/*
 * Holds a private map from string keys to min/max bet limits, with equality and hashing taken from
 * that map.
 */
package com.api.core.backend.repositories.currency.models

import com.api.core.backend.domain.models.responseModels.CommonMinMaxBet

class CommonCurrenciesMinMaxAmounts internal constructor(
    private var amounts: Map<String, CommonMinMaxBet>
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CommonCurrenciesMinMaxAmounts) return false
        // The local shadows the field, hence this.amounts; map equality checks each value with its
        // own equals.
        val amounts = other
        return if (this.amounts != amounts.amounts) false else true
    }

    override fun hashCode(): Int {
        return amounts.hashCode()
    }

    override fun toString(): String {
        return "CommonCurrenciesMinMaxAmounts(amounts=$amounts)"
    }

}
