package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.distinctUntilChanged

/*
 * RobotChartPresenter's robot-investment inputs (ServiceProvider2 reads them under the Java names
 * PriceSource, BalanceSource, RobotStateSource, ChartStateSource, CurrencyRateSource,
 * BetStatusSource). Only the members the presenter and ChartViewModel call.
 */

/** The Bollinger-bands chart's current position (the investment part draws the bands at it). */
interface CurrentBBPositionProvider {
    /** The bands' current point (time, price, lower and upper band), null while it is not a valid point. */
    fun getBBValueOrNullIfInvalid(): ColorTripleContinuation?
}

/** The indicator chart's current position (IndicatorChartFragment.onChartReady's defaultCandle), with the open deal's amount the chart's deal marker shows (AbstractLineChartFragment.bindChartView). */
interface CurrentIndicatorPosition : ChartPosition {
    val value: String

    /** Takes [bet], the open deal, as the one [value] gives the amount of (before the marker is bound again for it). */
    suspend fun readDeal(bet: CurrentBet?)
}

/**
 * The chart's bet source: the open bet, its amount and the money updates the chart history
 * follows. ResolvableValueTask and ChartCoroutine cast it to BetController, its implementation.
 */
interface ChartBetProvider {
    val betState: Flow<CurrentBet?>
    val betAmountState: Flow<Double>
    fun getMoneyFlow(): Flow<Any>
}

/** The robot investment's traded asset (its name). */
interface InvestmentAssetProviderApi {
    val assetFlow: Flow<String?>
}

/** The robot investment's balance: the amount with its currency sign and ISO code. */
interface InvestmentProfitProviderApi {
    val balanceState: Flow<InvestmentBalance>
}

data class InvestmentBalance(val value: Double, val currency: String, val currencyIso: String)

/** The robot investment's invested amount. */
interface InvestmentAmountProviderApi {
    val amountFlow: Flow<CurrencyAmount>
}

/** A state's steps: each value once, repeats dropped. */
fun <T> Flow<T>.asSteps(): Flow<T> = distinctUntilChanged()

/** Steps for display: a slow collector gets the latest step, not every one. */
fun <T> Flow<T>.toStepFlow(): Flow<T> = conflate()

/** Steps a runner acts on: the latest one when it is ready. */
fun <T> Flow<T>.toStepRunner(): Flow<T> = toStepFlow()
