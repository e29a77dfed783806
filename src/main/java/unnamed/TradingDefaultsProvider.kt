package unnamed

/**
 * Trading defaults of the current account (default, minimal and maximal bet amounts); the rate
 * providers implement it.
 */
interface TradingDefaultsProvider
