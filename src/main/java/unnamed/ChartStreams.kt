package unnamed

class ChartStreams(provider: IndicatorCatalogue) {
    /**
     * Secondary and tertiary values both derive from the primary stream.
     */
    val primaryValues = DerivedStream(provider.indicatorState, 7).passTo()
    val secondaryValues = DerivedStream(primaryValues, 9).passTo()
    val tertiaryValues = DerivedStream(primaryValues, 8).passTo()
}

/**
 * The indicator in use, under the name most of its readers give (the trading screen's charts and
 * view models read its secondaryValues/tertiaryValues; it is built from the catalogue).
 */
typealias CurrentIndicatorProvider = ChartStreams
