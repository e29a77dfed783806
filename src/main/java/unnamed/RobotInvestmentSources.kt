package unnamed

import java.util.Locale
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map

/**
 * The robot investment's sources RobotChartPresenter reads (its asset, profit and amount inputs),
 * over the app's robot and the currency of the account in use: the traded asset's name, the run's
 * profit so far and the amount of the bet the run places next, each in the account's currency.
 */
class RobotInvestmentSources(
    private val robotTrading: RobotTrading,
    private val accountModes: AccountModeSelectionUseCase,
    private val currencySignProvider: CurrencySignProvider,
) : InvestmentAssetProviderApi, InvestmentProfitProviderApi, InvestmentAmountProviderApi {

    /** The name of the asset the robot trades; null while none is chosen. */
    override val assetFlow: Flow<String?> = robotTrading.selectedAsset.map { it?.platformAsset?.displayName }

    /** The run's profit with the account's currency sign and code, again when the account changes. */
    override val balanceState: Flow<InvestmentBalance> =
        combine(robotTrading.totalProfit, accountModes.modeFlow()) { profit, _ ->
            InvestmentBalance(profit, currencySignProvider.getCurrencySymbol(), currencyCode())
        }

    /** The amount of the bet the run places next, in the account's currency. */
    override val amountFlow: Flow<CurrencyAmount> =
        combine(robotTrading.robotMessages, accountModes.modeFlow()) { amount, _ ->
            CurrencyAmount(amount.toDouble(), currencyCode())
        }

    private suspend fun currencyCode(): String = currencySignProvider.getCurrencyCode().uppercase(Locale.ROOT)
}

/**
 * The Bollinger-bands chart's position: a smoother over the activity's candle cache that caches
 * no entries of its own, as the other indicator charts' positions (CandleCache, SmoothCandlesProvider).
 */
class BBChartPosition(cachedCandles: QueuePair) : CandleRateSmoother(cachedCandles), CurrentBBPositionProvider {
    override fun addEntry(entry: CandleEntry) {
        // The main chart's position caches the entries.
    }

    /** No bands point is kept here, so there is never a valid one to draw. */
    override fun getBBValueOrNullIfInvalid(): ColorTripleContinuation? = null
}

/** The indicator chart's position, as [BBChartPosition] for the Bollinger-bands chart. */
class IndicatorChartPosition(
    cachedCandles: QueuePair,
    private val robotTrading: RobotTrading,
) : CandleRateSmoother(cachedCandles), CurrentIndicatorPosition {
    override fun addEntry(entry: CandleEntry) {
        // The main chart's position caches the entries.
    }

    /** The deal marker's text: the open deal's amount, as the amount card shows the run's; empty with no deal. */
    override var value: String = ""
        private set

    override suspend fun readDeal(bet: CurrentBet?) {
        value = bet?.let { robotTrading.formatWholeAmount(it.priceValue.toLong()) }.orEmpty()
    }
}
