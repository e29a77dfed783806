/*
 * A Gson model for one asset as the server sends it, which toModel maps into the app's
 * PlatformAsset. toModel cleans the two server names into a shown name and a connection symbol,
 * turns the commission into a profit percentage, decides whether trading is open, and turns each
 * schedule pair into a LongRange. equals and hashCode cover every parsed field, so two responses
 * match only when all of them agree.
 */
package com.welmefen.core.backend.modelsResponse

import com.google.gson.annotations.SerializedName
import unnamed.PlatformAsset
import kotlin.ranges.LongRange

class AssetResponse {

    companion object {
        private const val PREFIX = "front."
        private const val LEVERAGE_SUFFIX = " Leveraged"

        private const val CURRENCY_PAIR_NAME_LENGTH = 6 // for checks of asset name like 'eur/usd'
        private const val CURRENCY_PAIR_HALF_NAME = 3 // for checks of asset name like 'eur/usd'
    }

    @SerializedName("id")
    private var id: Int = 0

    /**
     * The JSON description field feeds the shown name, while the JSON name field below becomes the
     * symbol.
     */
    @SerializedName("description")
    private var name: String? = null


    @SerializedName("name")
    private var symbol: String? = null


    /**
     * Url to asset image.
     */
    @SerializedName("image")
    private var image: String? = null

    @SerializedName("minimal_bet")
    private var minBet: Int = 0

    @SerializedName("maximal_bet")
    private var maxBet: Int = 0


    @SerializedName("option")
    private var option: Option? = null

    @SerializedName("enabled")
    private var enabled: Boolean = false

    @SerializedName("is_suspended")
    private var isSuspend: Boolean = false


    @SerializedName("schedule")
    private var schedule: List<List<Long>>? = null

    data class Option(
        var profit: Profit? = null,
    )

    data class Profit(
        var commission: Int = 0,
    )

    fun toModel(): PlatformAsset {
        /*
        The server writes asset names in different ways, so we perform the following actions
            * remove the prefix - 'front.' from the names
            * we create a name that is displayed on the screen,
            getting rid of the suffix - 'Leveraged' and restoring the string by writing a separator - /
            * if there is no such name, the connect name is displayed
         */
        val connectName = symbol
            ?.removePrefix(PREFIX)

        val displayName = name
            ?.removePrefix(PREFIX)
            ?.takeIf(String::isNotEmpty)
            ?.let {
                // Example: 'front.EURUSD Leveraged' loses its prefix, then ' Leveraged' is removed
                // and the rest trimmed to 'EURUSD'. That is six characters, so it is chunked into
                // 'EUR' and 'USD' and joined as 'EUR/USD'. Any other length keeps the name as it
                // is, suffix included.
                if (it.endsWith(LEVERAGE_SUFFIX) && it.removeSuffix(LEVERAGE_SUFFIX).trim().length == CURRENCY_PAIR_NAME_LENGTH) {
                    it.removeSuffix(LEVERAGE_SUFFIX).trim().chunked(CURRENCY_PAIR_HALF_NAME).joinToString("/")
                } else it
            }
            .orEmpty()

        /**
         * When description is null, empty, or only the prefix, the symbol is shown instead and the
         * asset is flagged through hasInvalidName.
         */
        val displayNameMissing = displayName.isEmpty()

        val assetName = if (displayNameMissing) connectName.orEmpty() else displayName

        /**
         * Example: a commission of 20 gives a profit of 80. A missing option or profit counts as
         * zero commission, which gives 100.
         */
        val percentageProfitCommission = 100 - (option?.profit?.commission ?: 0)

        /**
         * An asset counts as active only when it is enabled and not suspended.
         */
        val tradesAvailable = enabled && !isSuspend

        return PlatformAsset(
            assetId = id,
            profit = percentageProfitCommission,
            minBet = minBet,
            maxBet = maxBet,
            name = assetName,
            symbol = connectName.orEmpty(),
            image = image.orEmpty(),
            hasInvalidName = displayNameMissing,
            isAssetActive = tradesAvailable,
            schedule = schedule?.map {
                // Each schedule entry becomes a range from its first to its last element, so any
                // middle values are ignored. A null schedule gives an empty list.
                LongRange(
                    it.first(),
                    it.last()
                )
            } ?: emptyList(),
            binaryProfit = null,
            binarySchedule = emptyList(),
            isBinaryActive = false,
        )
    }

    override fun toString(): String {
        return "AssetResponse(id=$id, name=$name, symbol=$symbol, image=$image, minBet=$minBet, maxBet=$maxBet, option=$option, enabled=$enabled, isSuspend=$isSuspend, schedule=$schedule)"
    }

    /**
     * Compares the same fields that hashCode combines, which keeps the two methods consistent.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AssetResponse) return false
        if (id != other.id) return false
        if (name != other.name) return false
        if (symbol != other.symbol) return false
        if (image != other.image) return false
        if (minBet != other.minBet) return false
        if (maxBet != other.maxBet) return false
        if (option != other.option) return false
        if (enabled != other.enabled) return false
        if (isSuspend != other.isSuspend) return false
        return schedule == other.schedule
    }

    /**
     * Combines the fields with the multiply-by-31 scheme, counting null as 0 and each boolean as 1
     * or 0.
     */
    override fun hashCode(): Int {
        var result = id
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (symbol?.hashCode() ?: 0)
        result = 31 * result + (image?.hashCode() ?: 0)
        result = 31 * result + minBet
        result = 31 * result + maxBet
        result = 31 * result + (option?.hashCode() ?: 0)
        result = 31 * result + (if (enabled) 1 else 0)
        result = 31 * result + (if (isSuspend) 1 else 0)
        result = 31 * result + (schedule?.hashCode() ?: 0)
        return result
    }


}
