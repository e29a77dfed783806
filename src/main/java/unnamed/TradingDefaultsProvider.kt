package unnamed

/**
 * Trading defaults of the current account (default, minimal and maximal bet amounts); the rate
 * providers implement it.
 */
interface TradingDefaultsProvider {

    /** The smallest bet the current account takes (its currency's minimal deal amount). */
    suspend fun minAmount(): Double

    /** The largest bet the current account takes (its currency's maximal deal amount). */
    suspend fun maxAmount(): Double

    /** Whether the bet limits of both accounts (their currencies' deal limits) have been loaded. */
    fun areTradingDefaultsSet(): Boolean
}
