/*
 * Holds a list of currencies and compares, hashes and prints by that list alone.
 */
package com.api.core.backend.repositories.currency.models

class CommonCurrencies(
    currency: ArrayList<CommonCurrency>
) {
    /**
     * Keeps the caller's ArrayList itself under a read-only type, so later changes to that list
     * show here.
     */
    val currency: List<CommonCurrency> = currency

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CommonCurrencies) return false
        val currencies = other
        return if (currency != currencies.currency) false else true
    }

    override fun hashCode(): Int {
        return currency.hashCode()
    }

    override fun toString(): String {
        return "CommonCurrencies(currency=$currency)"
    }

}
