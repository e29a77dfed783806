package com.api.core.backend.repositories.user.models.common

/**
 * Holds a rank, deal count and profit with zero defaults, compared and hashed over all three.
 */
class CommonHistory {
    private var rank: Int = 0
    private var deals: Int = 0
    private var profit: Double = 0.0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CommonHistory) return false

        if (rank != other.rank) return false
        if (deals != other.deals) return false
        // compareTo rather than != makes NaN equal NaN and 0.0 differ from -0.0, matching
        // Double.hashCode.
        if (profit.compareTo(other.profit) != 0) return false

        return true
    }

    override fun hashCode(): Int {
        // Rank 1, deals 2 and profit 0.0 give (1·31+2)·31 = 1023.
        var result = rank
        result = 31 * result + deals
        result = 31 * result + profit.hashCode()
        return result
    }

    override fun toString(): String {
        return "CommonHistory(rank=$rank, deals=$deals, profit=$profit)"
    }
}
