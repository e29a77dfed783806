/*
 * Forwards chart updates to a downstream collector in one of three modes picked by the
 * constructor: it keeps a capped list of chart points and emits a snapshot or a sorted copy, or it
 * skips values until a shared BatchCounter reaches maxSize.
 */
package unnamed

import com.api.core.backend.repositories.trading.models.common.CommonChartEntryPoint
import kotlinx.coroutines.flow.FlowCollector

internal class ChartEntryListUpdater : FlowCollector<Any?> {

    private val collector: FlowCollector<Any?>
    /**
     * Holds the MutableList of points in modes 0 and 1 and the BatchCounter in mode 2; each update
     * method casts it back to the type its mode expects.
     */
    private val list: Any
    private val maxSize: Int
    private val mode: Int

    constructor(
        collector: FlowCollector<Any?>,
        list: MutableList<CommonChartEntryPoint>,
        maxSize: Int,
        mode: Int
    ) {
        this.mode = mode
        this.collector = collector
        this.list = list
        this.maxSize = maxSize
    }

    constructor(
        counter: BatchCounter,
        maxSize: Int,
        collector: FlowCollector<Any?>
    ) {
        this.mode = 2
        this.list = counter
        this.maxSize = maxSize
        this.collector = collector
    }

    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> updateScrollMode(value as CommonChartEntryPoint)
            1 -> updateDetailMode(value as CommonChartEntryPoint)
            else -> updateDirectRef(value)
        }
    }

    // Replaces a point with the same id; otherwise emits a sorted copy and appends the point.
    private suspend fun updateScrollMode(point: CommonChartEntryPoint) {
        @Suppress("UNCHECKED_CAST")
        val list = this.list as MutableList<CommonChartEntryPoint>
        val existing = list.firstOrNull { it.id == point.id }
        val result = if (existing != null) {
            list[list.indexOf(existing)] = point
            emptyList()
        } else {
            // The copy is sorted before trimming and appending, so it includes a point removed
            // below but not the new one; with maxSize 2 and three stored points, the first is
            // dropped and the list returns to three.
            val sortedItems = list.sortedWith(ChartEntryComparator(2))
            if (list.isNotEmpty() && list.size > maxSize) {
                list.removeFirst()
            }
            list.add(point)
            sortedItems
        }
        this.collector.emit(result)
    }

    private suspend fun updateDetailMode(point: CommonChartEntryPoint) {
        @Suppress("UNCHECKED_CAST")
        val list = this.list as MutableList<CommonChartEntryPoint>
        while (list.size > maxSize) {
            list.removeFirst()
        }
        list.add(point)
        val result = list.toList()
        collector.emit(result)
    }

    // Skips values until the counter reaches maxSize, then forwards every value.
    private suspend fun updateDirectRef(value: Any?) {
        val batchCounter = list as BatchCounter
        val count = batchCounter.count
        // With maxSize 3, the first three values only raise count from 0 to 3; the fourth and
        // later values are emitted.
        if (count >= maxSize) {
            collector.emit(value)
        } else {
            batchCounter.count = count + 1
        }
    }
}
