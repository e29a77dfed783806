/*
 * Describes one currency: its id, code, symbol, recommended deposit values and registration
 * settings. equals, hashCode and toString each cover all ten fields. Two currencies that differ in
 * any one field compare unequal, and equal ones hash equally.
 */
package com.api.core.backend.repositories.currency.models

class CommonCurrency(
    val id: Int,
    val code: String,
    val symbol: String,
    val recommendOptimalDepositValue: Int,
    private val recommendAggressiveDepositValue: Int,
) {
    var validForRegistration = false
        private set
    private var defaultForRegistration = false
    var orderAtRegistration = -1
        private set
    private val currencyInfo: CommonCurrencyInfo? = null
    private val defaultDemoBalance = 0.0

    /**
     * Folds each field into the result with the usual multiply-by-31 step, in the same order
     * equals checks them; a null currencyInfo adds 0.
     */
    override fun hashCode(): Int {
        var result = id
        result = 31 * result + code.hashCode()
        result = 31 * result + symbol.hashCode()
        result = 31 * result + recommendOptimalDepositValue
        result = 31 * result + recommendAggressiveDepositValue
        // Booleans contribute 1 for true and 0 for false.
        result = 31 * result + (if (validForRegistration) 1 else 0)
        result = 31 * result + (if (defaultForRegistration) 1 else 0)
        result = 31 * result + orderAtRegistration.hashCode()
        result = 31 * result + (currencyInfo?.hashCode() ?: 0)
        // Hashes the double as Double.hashCode does, XORing the upper and lower 32 bits of its raw
        // bit pattern.
        val temp = java.lang.Double.doubleToLongBits(defaultDemoBalance)
        result = 31 * result + (temp xor (temp ushr 32)).toInt()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CommonCurrency) return false
        val that = other
        if (id != that.id) return false
        if (code != that.code) return false
        if (symbol != that.symbol) return false
        if (recommendOptimalDepositValue != that.recommendOptimalDepositValue) return false
        if (recommendAggressiveDepositValue != that.recommendAggressiveDepositValue) return false
        if (validForRegistration != that.validForRegistration) return false
        if (defaultForRegistration != that.defaultForRegistration) return false
        if (orderAtRegistration != that.orderAtRegistration) return false
        if (currencyInfo != that.currencyInfo) return false
        // Double.compare rather than != makes NaN equal to itself and tells 0.0 from -0.0,
        // matching the bit-based hash above.
        return if (java.lang.Double.compare(
                defaultDemoBalance,
                that.defaultDemoBalance
            ) != 0
        ) false else true
    }

    /**
     * Lists every field by name; currencyInfo prints as null when absent.
     */
    override fun toString(): String {
        return "CommonCurrency(id=" + id + ", code=" + code +
                ", symbol=" + symbol +
                ", recommendOptimalDepositValue=" + recommendOptimalDepositValue +
                ", recommendAggressiveDepositValue=" + recommendAggressiveDepositValue +
                ", validForRegistration=" + validForRegistration +
                ", defaultForRegistration=" + defaultForRegistration +
                ", orderAtRegistration=" + orderAtRegistration +
                ", currencyInfo=" + currencyInfo +
                ", defaultDemoBalance=" + defaultDemoBalance +
                ')'
    }

    companion object
}
