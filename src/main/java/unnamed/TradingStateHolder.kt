/*
 * Exposes quote state, kept in a channel, as a state flow.
 */
package unnamed

class TradingStateHolder(val tradingRepository: TradingRepository) {

    private val quoteState = ChannelFactory.create<Any>()
    val quoteStateFlow = quoteState.toStateFlow()
}
