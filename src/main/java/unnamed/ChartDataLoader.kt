/*
 * Builds chart data and display parameters for a closed trading position from the trading
 * repository's candle history. buildArchivedChartData fetches the candles near the position's end
 * time and takes the last one as the anchor. It then loads a wider window through
 * fetchCandlesWithRetry and thins the points. The points are split into before, during and after
 * lists of chart entries, with the open and close prices written onto the edge entries. toBetModel
 * formats the amounts and the result for a bottom sheet and defers the chart loading to a lambda.
 */
package unnamed

import com.api.core.backend.domain.models.resultModels.CommonError
import com.api.core.backend.domain.models.resultModels.CommonResult
import com.api.core.backend.domain.models.resultModels.ResultError
import com.api.core.backend.domain.models.resultModels.ResultOk
import com.api.core.backend.domain.models.resultModels.getOkOrNull
import com.api.core.backend.repositories.trading.models.common.CommonChartEntriesHistoryPoint
import com.api.core.backend.repositories.trading.models.common.CommonGetCandlesHistoryRequest
import com.base.core.backend.localmodels.Bet
import com.github.mikephil.charting.data.Entry
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale
import kotlin.math.ceil
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.delay

/**
 * Holds no state of its own beyond the repository, so its methods can be called again for
 * different items.
 */
class ChartDataLoader(private val tradingRepository: TradingRepository) {

    /**
     * Loads the candles around a closed position and splits them into the parts
     * before, during and after the position.
     *
     * If something goes wrong, [ChartLoadError.NO_POINT] or [ChartLoadError.EMPTY] is returned.
     */
    suspend fun buildArchivedChartData(item: TradingHistoryItem): Any {
        // The position's end time goes in as the candle id time, and no range is given, so the
        // page is chosen around that time.
        val response = fetchCandles(
            tickerSymbol = item.tickerSymbol,
            openTime = item.endTime
        )
            .getOkOrNull()
            ?: return ChartLoadError.NO_POINT

        val lastPoint = response.lastOrNull()
            ?: return ChartLoadError.EMPTY

        // The last returned point's timestamp becomes the anchor, and every later window is
        // measured from it.
        val actualStartTime = lastPoint.timestamp
        // Example: a 120000 gap gives durationSec 120, advancedDurationSec 135.0 and
        // outOfRangeModifier 15.0, so the window is anchor-135 to anchor+15.
        val durationSec = (item.endTime - item.startTime) / 1000
        val advancedDurationSec = durationSec * 1.125
        val outOfRangeModifier = durationSec * 0.125
        val timeRange = TimeRange(
            startTime = (actualStartTime - advancedDurationSec).toLong(),
            endTime = (actualStartTime + outOfRangeModifier).toLong()
        )

        val majorEntries = fetchCandlesWithRetry(
            tickerSymbol = item.tickerSymbol,
            timeRange = timeRange
        ).getOkOrNull()
            ?: return ChartLoadError.NO_POINT

        val startTime = actualStartTime - durationSec
        // For durationSec 120 this is ceil(2.0) = 2, so only timestamps divisible by 2 are kept,
        // which leaves about 60 points across the position. A duration of 0 gives 0 here, and the
        // modulo on the next lines then throws.
        val minorPointsPerSec = ceil(durationSec.toDouble() / 60)
            .toLong()

        val filteredEntries = majorEntries
            .filter { it.timestamp % minorPointsPerSec == 0L }
            .takeIf { it.isNotEmpty() }
            ?: return ChartLoadError.NO_POINT

        // The ranges are inclusive, so a candle exactly at startTime falls in both beforeCandles
        // and minorCandles, and one at the anchor falls in both minorCandles and afterCandles.
        val beforeCandles = filteredEntries
            .filter { it.timestamp <= startTime }
            .map { ChartCandle(it.x, it.closeValue) }
        val afterCandles = filteredEntries
            .filter { it.timestamp >= actualStartTime }
            .map { ChartCandle(it.x, it.closeValue) }
        val minorCandles = filteredEntries
            .filter { it.timestamp in startTime..actualStartTime }
            .map { ChartCandle(it.x, it.closeValue) }
        // Uses the unfiltered last candle. If it stops short of the window end, its x is pushed by
        // the same gap; for an end of anchor+15 and a last timestamp of anchor+10, x grows by 5.
        val nullifierPoint = majorEntries
            .last()
            .takeIf { it.timestamp != timeRange.endTime }
            ?.let {
                val difference = timeRange.endTime - it.timestamp
                ChartCandle(it.x + difference, it.closeValue)
            }

        // Rejects the result unless there is history before the position and neither side list is
        // longer than the position's own list.
        if (
            beforeCandles.isEmpty() ||
            beforeCandles.size > minorCandles.size ||
            afterCandles.size > minorCandles.size
        ) return ChartLoadError.NO_POINT

        // Just to align zero points.
        val offset = beforeCandles.first().x

        // Shifting by the first before-candle's x puts that entry at 0 and keeps every list on one
        // axis.
        fun ChartCandle.toEntry(): Entry = Entry((x - offset).toFloat(), closeValue)

        // Mark the open and close prices on the edge entries.
        val beforeEntries = beforeCandles.map { it.toEntry() }
        beforeEntries.lastOrNull()?.y = item.startPrice.toFloat()

        val afterEntries = afterCandles.map { it.toEntry() }
        afterEntries.firstOrNull()?.y = item.endPrice.toFloat()

        val minorEntries = minorCandles.map { it.toEntry() }
        // The first and last position entries are overwritten with the recorded open and close
        // prices, matching the edge entries of the side lists.
        minorEntries.firstOrNull()?.y = item.startPrice.toFloat()
        minorEntries.lastOrNull()?.y = item.endPrice.toFloat()

        val nullifierEntry = nullifierPoint?.toEntry()

        return BetChartData(
            beforeEntries = beforeEntries,
            minorEntries = minorEntries,
            afterEntries = afterEntries,
            nullifierEntry = nullifierEntry
        )

    }

    /**
     * Just request a page from the server.
     */
    private suspend fun fetchCandles(
        tickerSymbol: String,
        startTime: Long? = null,
        endTime: Long? = null,
        openTime: Long? = null
    ): CommonResult<List<CommonChartEntriesHistoryPoint>> {
        // Arguments are passed by position, except the open time, which goes in as
        // candleIdTimeMillis.
        val request = CommonGetCandlesHistoryRequest(
            tickerSymbol,
            endTime,
            startTime,
            candleIdTimeMillis = openTime,
        )

        return tradingRepository.fetchCandles(request)
    }

    /**
     * Ranges longer than 900 are requested in two halves, which are then joined.
     * A failed request is repeated with a doubling delay starting at 20 ms.
     *
     * Will return an error once the delay reaches 4 seconds.
     */
    private suspend fun fetchCandlesWithRetry(
        tickerSymbol: String,
        timeRange: TimeRange
    ): CommonResult<List<CommonChartEntriesHistoryPoint>> {
        // With doubling from 20 ms, failed attempts wait 20, 40, 80, 160, 320, 640, 1280 and 2560
        // ms. The ninth failure sees 5120 ms and returns an error.
        val retryTime = 4000.milliseconds
        var currentDelay = 20.milliseconds
        // An infinite timeout has Long.MAX_VALUE whole milliseconds, so the elapsed-time check
        // below can't pass.
        val timeout = Duration.INFINITE
        val maxAttempts = Int.MAX_VALUE
        val attemptStartTime = System.currentTimeMillis()
        var attempts = 0

        while (true) {
            val length = timeRange.endTime - timeRange.startTime
            val result: CommonResult<List<CommonChartEntriesHistoryPoint>> = if (length <= 900) {
                fetchCandles(tickerSymbol, timeRange.startTime, timeRange.endTime)
            } else {
                // Example: a range of 1000 to 2000 has length 1000 and middle 1500, so the
                // requests cover 1000..1499 and 1500..2000.
                val middle = length / 2 + timeRange.startTime
                val firstHalf = fetchCandles(tickerSymbol, timeRange.startTime, middle - 1)
                val secondHalf = fetchCandles(tickerSymbol, middle, timeRange.endTime)
                // Both halves must succeed, because a single failure discards both and the whole
                // range is fetched again on the next pass.
                if (firstHalf is ResultOk && secondHalf is ResultOk) {
                    ResultOk(firstHalf.result + secondHalf.result)
                } else {
                    ResultError(CommonError.OtherError())
                }
            }
            attempts++
            if (result is ResultOk) {
                return result
            }
            if (currentDelay >= retryTime || attempts == maxAttempts) {
                return ResultError(CommonError.OurServerError())
            }
            if (System.currentTimeMillis() - attemptStartTime > timeout.inWholeMilliseconds) {
                break
            }
            delay(currentDelay)
            currentDelay *= 2
        }
        return ResultError(CommonError.OurServerError())
    }

    fun toBetModel(tradingHistoryItem: TradingHistoryItem): BetResultBottomSheetParams {
        // Integers are shown without fraction digits, and other numbers use the locale's currency
        // format.
        fun Number?.formatAsCurrency(): String {
            val currencyCode = tradingHistoryItem.dataCurrency.uppercase(Locale.ROOT)

            val currencyFormat = try {
                when (currencyCode) {
                    "DEMO" -> NumberFormat.getCurrencyInstance().apply {
                        val symbols = DecimalFormatSymbols.getInstance()
                        symbols.currencySymbol = "Đ"
                        (this as DecimalFormat).decimalFormatSymbols = symbols
                    }
                    else -> NumberFormat.getCurrencyInstance().apply {
                        // Currency.getInstance throws IllegalArgumentException for unknown codes,
                        // which sends formatting to the catch branch.
                        currency = Currency.getInstance(currencyCode)
                    }
                }
            } catch (e: IllegalArgumentException) {
                val amountFormat = when (this) {
                    is Long, is Int -> DecimalFormat("###,###,##0")
                    else -> DecimalFormat("###,###,##0.00")
                }

                // The fallback groups digits, keeps two decimals for non-integers and appends the
                // upper-case code, for example 1,234.50 XYZ.
                return amountFormat.format(this) + " $currencyCode".uppercase(Locale.ROOT)
            }

            if (this is Long || this is Int) {
                currencyFormat.maximumFractionDigits = 0
            }

            return currencyFormat.format(this)
        }

        // The ticker price is unwrapped from its bidi marks before parsing.
        val amount = NumberParser.parseDouble(BidiWrapper.unwrap(tradingHistoryItem.tickerPrice))

        return BetResultBottomSheetParams(
            assetIconUrl = tradingHistoryItem.leftBoxImgUrl,
            assetNameWithPercent = tradingHistoryItem.displayTickerSymbol,
            betStartAmount = "\u202A${BidiWrapper.wrap(amount.formatAsCurrency())}",
            betResult = Bet.Result(
                when (tradingHistoryItem.profit.first as Boolean?) {
                    true -> Bet.Successfulness.WIN_PROFIT
                    false -> Bet.Successfulness.WITH_A_LOSS
                    null -> Bet.Successfulness.WITH_STANDOFF
                },
                tradingHistoryItem.profit.second as String
            ),
            betTimeInfo = Bet.TimeInfo(
                tradingHistoryItem.endTime - tradingHistoryItem.startTime,
                tradingHistoryItem.startTime,
                tradingHistoryItem.endTime
            ),
            direction = tradingHistoryItem.direction,
            strike = tradingHistoryItem.startPrice.takeIf { it.isFinite() } ?: 0.0,
            closePrice = tradingHistoryItem.endPrice.takeIf { it.isFinite() } ?: 0.0,
            candlesAsync = {
                buildArchivedChartData(
                    tradingHistoryItem
                )
            }
        )
    }


}
