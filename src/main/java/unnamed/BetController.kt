package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update

/**
 * The chart's bet source (ChartBetProvider; the chart's collectors and the presenter's readers
 * cast it to this class) over the trader's bets: the trader's current bet is the one it waits on
 * (stored as it opens, its result written into it as it settles), and the money updates are the
 * app data's balance refreshes (the chart history reloads on each).
 */
class BetController(
    private val trader: TradingPanelViewModel,
    private val appData: AppDataRepository,
) : ChartBetProvider {

    /** The bets drawn on the chart, each once (by its trading id); ChartCoroutine's case 1 clears them. */
    val betsState = MutableStateFlow<List<CurrentBet>>(emptyList())

    /** The chart's bets as they change (the chart's page load combines them with the app data and the asset). */
    val betEvents: Flow<List<CurrentBet>> = betsState.asStateFlow()

    /** The trader's current bet; null before the first one opened. */
    override val betState: Flow<CurrentBet?> = trader.timeoutFlow

    /** The current bet's amount; 0 with no bet. */
    override val betAmountState: Flow<Double> = trader.timeoutFlow.map { it?.priceValue?.toDouble() ?: 0.0 }

    /** The balance refreshes (the user each time their balances were refreshed, as after a settled bet). */
    @Suppress("UNCHECKED_CAST")
    override fun getMoneyFlow(): Flow<Any> = appData.currencyState as Flow<Any>

    /** The trader's current bet now; null before the first one opened. */
    fun getCurrentBet(): CurrentBet? = trader.timeoutFlow.value

    /** [getCurrentBet] under the name the progress timer calls it by. */
    fun currentBet(): CurrentBet? = getCurrentBet()

    /** Draws [bet] on the chart: added, or in place of the drawn bet with its trading id (its result came). */
    suspend fun handleBet(bet: CurrentBet) {
        betsState.update { bets -> bets.filterNot { it.tradingId == bet.tradingId } + bet }
    }
}
