package unnamed

import com.api.core.backend.domain.models.resultModels.ResultOk
import com.api.core.backend.repositories.trading.models.common.CommonChartEntriesHistoryPoint
import com.api.core.backend.repositories.trading.models.common.CommonChartEntryPoint
import com.api.core.backend.repositories.trading.models.common.toChartEntryPoint
import com.welmefen.core.backend.modelsResponse.ChartEntryPointResponseImpl
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** The last [count] of [items] (the candle window BetHistoryLoader starts from). */
fun <T> pageItems(count: Int, items: List<T>): List<T> = items.takeLast(count)

/**
 * The live candle window of an asset (BetHistoryLoader): first the history's last candles, then
 * the window again after each live point taken in. By [kind]:
 * - 1 (the strategies' updates): each live point is appended; the window keeps [count] points.
 * - 0 (the real-time updates): a live point of the last candle (the same candle id) replaces it,
 *   so each candle stands once; the window keeps [count] + 1 points, the last the forming candle.
 * Another kind throws.
 */
class ChartEntriesFlow(
    private val updates: Flow<CommonChartEntryPoint>,
    private val history: MutableList<CommonChartEntriesHistoryPoint>,
    private val count: Int,
    private val kind: Int
) : Flow<List<CommonChartEntryPoint>> {

    override suspend fun collect(collector: FlowCollector<List<CommonChartEntryPoint>>) {
        val size = when (kind) {
            1 -> count
            0 -> count + 1
            else -> throw IllegalStateException("No candle window for kind $kind")
        }
        val window = ArrayDeque(history.map { it.toChartEntryPoint() }.takeLast(size))
        if (window.isNotEmpty()) collector.emit(window.toList())
        updates.collect { point ->
            if (kind == 0 && window.lastOrNull()?.id == point.id) window.removeLast()
            window.addLast(point)
            while (window.size > size) window.removeFirst()
            collector.emit(window.toList())
        }
    }
}

/**
 * Each candle window as the closes an indicator computes over, paired with the asset's current
 * price (its newest close). By [kind]:
 * - 2 (the strategies' updates): every candle's close.
 * - 1 (the real-time updates): the closed candles' closes, the last [count] of them; the forming
 *   (last) candle gives only the price.
 * Another kind throws.
 */
class ChartEntriesSuspendFlow(
    private val windows: Flow<List<CommonChartEntryPoint>>,
    private val count: Int,
    private val kind: Int
) : Flow<Pair<CandlesList, Double>> {

    override suspend fun collect(collector: FlowCollector<Pair<CandlesList, Double>>) {
        if (kind != 1 && kind != 2) throw IllegalStateException("No candle closes for kind $kind")
        windows.collect { window ->
            val price = window.lastOrNull()?.close ?: return@collect
            val closes = if (kind == 2) window.map { it.close } else window.dropLast(1).takeLast(count).map { it.close }
            collector.emit(closes to price.toDouble())
        }
    }
}

/**
 * The server's replies as the values their readers take. By [kind]:
 * - 17 (BetHistoryLoader.fetchBet): a candle-generated reply as its chart point.
 * PageLoadContinuation's kinds (14, 15: the chart page's volume and bet events) are not built:
 * their values are not in the build. Another kind throws.
 */
class BetResultMapper(
    private val source: Flow<ResultOk<Any>>,
    private val kind: Int
) : Flow<CommonChartEntryPoint> {

    override suspend fun collect(collector: FlowCollector<CommonChartEntryPoint>) {
        if (kind != 17) throw IllegalStateException("No reply mapping for kind $kind")
        source.collect { reply ->
            (reply.result as? ChartEntryPointResponseImpl.Message)?.let { collector.emit(it.toChartEntryPoint()) }
        }
    }
}

/**
 * The live points of one asset. By [kind]:
 * - 0 (BetHistoryLoader.fetchBet): the points whose asset is [assetId] (the subscription's replies
 *   may carry other assets the socket follows).
 * Another kind throws.
 */
class UpdatesIndexedAssetCollector(
    private val points: Flow<CommonChartEntryPoint>,
    private val assetId: String,
    private val kind: Int
) : Flow<CommonChartEntryPoint> {

    override suspend fun collect(collector: FlowCollector<CommonChartEntryPoint>) {
        if (kind != 0) throw IllegalStateException("No asset filter for kind $kind")
        points.collect { if (it.activeId == assetId) collector.emit(it) }
    }
}
