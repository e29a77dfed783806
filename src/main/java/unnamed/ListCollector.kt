package unnamed

class ListCollector(val source: TradingAssetSelector):
    ValueCollector<LongValue> {
    /**
     * The emitted value is ignored; only the offered assets (assetsFlow) drive the update.
     */
    override suspend fun emit(value: LongValue) {
        // Получаем актуальные данные напрямую из состояния
        val assets = source.assetsFlow.value as List<ChartAssetList>

        // Обновляем список активов
        source.updateAssets(assets)

        // Вызываем обработчик выбора актива
        TradingAssetSelector.observeSelectedAsset(source)
    }
}
