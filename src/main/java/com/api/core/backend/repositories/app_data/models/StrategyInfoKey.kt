/*
 * Combines a strategy name and a currency code into a key whose equality and hash use both values,
 * in order.
 */
package com.api.core.backend.repositories.app_data.models

class StrategyInfoKey(
    val strategyName: String,
    val currencyCode: String
) {
    override fun toString(): String {
        return "StrategyInfoKey(strategyName=$strategyName, currencyCode=$currencyCode)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StrategyInfoKey) return false

        if (strategyName != other.strategyName) return false
        if (currencyCode != other.currencyCode) return false

        return true
    }

    /**
     * Order matters: ("a", "b") hashes to 31·97 + 98 = 3105, while ("b", "a") hashes to 3135.
     */
    override fun hashCode(): Int {
        var result = strategyName.hashCode()
        result = 31 * result + currencyCode.hashCode()
        return result
    }
}
