package com.api.core.backend.repositories.user.models.common

/**
 * Adds country, nickname and flag strings to the rank, deals and profit fields, all private with
 * zero or empty defaults, and compares, hashes and prints all six.
 */
class CommonPublicHistory {
    private var rank: Int = 0
    private var deals: Int = 0
    private var profit: Double = 0.0
    private var country: String = ""
    private var nickname: String = ""
    private var flag: String = ""

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CommonPublicHistory) return false

        if (rank != other.rank) return false
        if (deals != other.deals) return false
        // Profit uses compareTo so NaN equals NaN and 0.0 differs from -0.0, consistent with the
        // Double hash below.
        if (profit.compareTo(other.profit) != 0) return false
        if (country != other.country) return false
        if (nickname != other.nickname) return false
        if (flag != other.flag) return false

        return true
    }

    override fun hashCode(): Int {
        var result = rank
        result = 31 * result + deals
        result = 31 * result + profit.hashCode()
        // Each string field multiplies the running total by 31 before adding its own hash, so the
        // order of the fields affects the result.
        result = 31 * result + country.hashCode()
        result = 31 * result + nickname.hashCode()
        result = 31 * result + flag.hashCode()
        return result
    }

    override fun toString(): String {
        return "CommonPublicHistory(rank=$rank, deals=$deals, profit=$profit, country=$country, nickname=$nickname, flag=$flag)"
    }
}
