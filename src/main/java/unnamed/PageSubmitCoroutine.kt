/*
 * Clears cached candle data, then publishes pages as a success.
 */
package unnamed

internal suspend fun submitPages(cache: ChartHistoryRepository, pages: List<*>) {
    cache.cachedCandlesProvider.appData.clear()
    cache.valueState.setValue(ResultSuccess(pages))
}
