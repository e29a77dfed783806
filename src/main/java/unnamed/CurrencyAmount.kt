package unnamed

import java.util.Locale

/**
 * Equality comes from the data class and covers both fields, so amounts with the same value in
 * different currencies are never equal.
 */
data class CurrencyAmount constructor(val value: Double, val currencyCode: String) {
    constructor() : this(0.0, "usd".uppercase(Locale.ROOT))
    /** A limit's amount in the currency of the given sign and ISO code (the code names it; the sign is for display). */
    constructor(limit: TradingLimitState, @Suppress("UNUSED_PARAMETER") currency: String, currencyIso: String) : this(limit.limit, currencyIso)

    override fun hashCode(): Int {
        // Mixes both fields so amounts differing only in currency hash apart.
        return currencyCode.hashCode() * 31 + value.hashCode()
    }

    override fun toString(): String {
        return "CurrencyNumber(currencyCode=$currencyCode, value=$value)"
    }

    companion object {
        @JvmStatic
        fun create(value: Double,
                   currencyCode: String): CurrencyAmount {
            return CurrencyAmount(value, currencyCode)
        }
    }
}
