package unnamed

class ChartStreams(provider: IndicatorsPresenter3) {
    /**
     * Secondary and tertiary values both derive from the primary stream.
     */
    val primaryValues = DerivedStream(provider.indicatorState, 7).passTo()
    val secondaryValues = DerivedStream(primaryValues, 9).passTo()
    val tertiaryValues = DerivedStream(primaryValues, 8).passTo()
}
