package unnamed

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

class ChartViewModel(
    val assetsProvider: TradingAssetSelector,
    val trader: TradingPanelViewModel,
    val appData: AppDataRepository,
    val chartAssetProvider: ChartAssetProvider,
    val currentChartPositionProvider: ChartPosition,
    val loadChartHistoryUseCase: ChartHistoryUseCase,
    val lastCandleIdProvider: LastCandleIdProvider,
    val chartBetProvider: ChartBetProvider
) {
    var pendingJob: Job? = null
    var job: Job? = null

    /**
     * Only the price-tracking job is guarded against restarts, so every call still runs
     * startCollecting and launches the three other coroutines again.
     */
    fun loadChartData() {
        assetsProvider.startCollecting()

        // If the previous job is still active, return early so the same price stream is not
        // combined twice.
        val currentJob = job
        if (currentJob != null && currentJob.isActive)
            return

        // Shared with the collecting coroutine across emissions
        var previousAssetId: Any? = null

        job = AppScope.scope.launch(DefaultScope.dispatcher) {
            // The history's live value moves the chart's position (its time and rate, as the
            // first commit's chart value collector, CompositeFlowCollector 22, sets them).
            launch {
                (loadChartHistoryUseCase as ChartHistoryRepository).valueFlow.collect { value ->
                    currentChartPositionProvider.setPosition(value.timestamp)
                    currentChartPositionProvider.setVolume(value.value)
                }
            }
            combine(
                currentChartPositionProvider.getPrice(),
                chartAssetProvider.trackActiveAssetId()
            ) { price, assetId ->
                if (price == null || assetId == null)
                    // When either value is still missing, the emission is skipped; the null result
                    // is discarded by collect.
                    return@combine null

                appData.addPrice(assetId, price)

                // The first non-null asset also counts as a switch, because previousAssetId starts
                // as null.
                if (assetId != previousAssetId) {
                    previousAssetId = assetId
                    lastCandleIdProvider.clearOutdatedCandlesId()
                }

                val candlesTable = appData.candlesTable(assetId)
                val candles = candlesTable.candles
                // With an empty candle table, the lookup falls back to time 0.
                val candleId = currentChartPositionProvider.getCandleIdByTime(candles.lastOrNull()?.time ?: 0)

                lastCandleIdProvider.addCandleId(assetId, candleId, price)

                loadChartHistoryUseCase.isListening()
            }.collect()
        }

        AppScope.scope.launch(DefaultScope.dispatcher) {
            chartBetProvider.getMoneyFlow().collect { betData ->
                loadChartHistoryUseCase.onChartHistoryUpdated(betData)
            }
        }

        AppScope.scope.launch(DefaultScope.dispatcher) {
            trader.observeTrades()
        }

        // No dispatcher is passed, so this coroutine runs in the scope's own context.
        AppScope.scope.launch {
            loadChartHistoryUseCase.loadChartHistory()
        }
    }

    /**
     * The trader's trades as the chart follows them: each trade it opens is stamped with the chart's
     * last candle id, the candle it opened in (as the chart's collector stamps the current bet).
     */
    private suspend fun TradingPanelViewModel.observeTrades() {
        timeoutFlow.collect { bet ->
            if (bet != null && bet.lastCandleId < 0) bet.lastCandleId = lastCandleIdProvider.lastCandleId.value
        }
    }
}
