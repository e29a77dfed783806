/*
 * Holds the minimum and maximum deal amounts as Longs, with equality, hashing and text all built
 * from that pair.
 */
package com.api.core.backend.repositories.currency.models

class CommonCurrencyInfo(
    val minDealAmount: Long,
    val maxDealAmount: Long
) {
    override fun toString(): String {
        return "CommonCurrencyInfo" + "(minDealAmount=" + minDealAmount + ", maxDealAmount" + "=" + maxDealAmount + ")"
    }


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CommonCurrencyInfo) return false
        val that = other
        if (minDealAmount != that.minDealAmount) return false
        return if (maxDealAmount != that.maxDealAmount) false else true
    }

    /**
     * Combines both Long hashes as 31 * min + max, so a swapped min and max usually hash
     * differently.
     */
    override fun hashCode(): Int {
        var result = minDealAmount.hashCode()
        result = 31 * result + maxDealAmount.hashCode()
        return result
    }
}
