package unnamed

import kotlin.time.Duration
import kotlin.time.Duration.Companion.minutes

/**
 * How long the trading panel waits for a bet's reply: first for the opening, then (plus the clock
 * drift) for the result, so it covers the longest robot expiry (fifteen-minute binary slots).
 */
val defaultBetResponseTimeout: Duration = 20.minutes

/** The trading panel's effective trading pairs before any are loaded: none. */
fun initialTradingPairs(): List<TradingAsset> = emptyList()
