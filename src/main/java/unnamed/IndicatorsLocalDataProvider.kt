package unnamed

/** Where the catalogue's pictures of an indicator are, by its indicator key. */
class IndicatorsLocalDataProvider {

    /** The indicator's chart picture (IndicatorUrls.indicatorChartImageUrl). */
    fun getChartImageUrl(indicatorKey: String): String = indicatorChartImageUrl(indicatorKey)

    /** The indicator's description picture (IndicatorUrls.indicatorImageUrl). */
    fun getDescriptionImageUrl(indicatorKey: String): String = indicatorImageUrl(indicatorKey)
}
