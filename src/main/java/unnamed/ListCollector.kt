package unnamed

class ListCollector(val source: TradingAssetSelector):
    ValueCollector<LongValue> {
    /**
     * The emitted value is ignored; only the current assetsState drives the update.
     */
    override suspend fun emit(value: LongValue) {
        // Получаем актуальные данные напрямую из состояния
        val assets = source.assetsState.value as List<ChartAssetList>

        // Обновляем список активов
        source.updateAssets(assets)

        // Вызываем обработчик выбора актива
        TradingAssetSelector.observeSelectedAsset(source)
    }
}
