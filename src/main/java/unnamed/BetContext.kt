package unnamed

/**
 * The parameters of the bet being placed (its direction, amount and request), kept by the trading
 * panel from the request to the result.
 */
interface BetContext {
    /** True when the result is not to be counted as a deal of the user. */
    val skipDeal: Boolean
}
