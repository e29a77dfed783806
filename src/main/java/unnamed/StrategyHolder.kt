package unnamed

class StrategyHolder(val strategiesProvider: RobotStrategiesViewModel) {
    /**
     * Selections enter through this channel and are combined with the strategies flow, starting
     * from an empty ChartInit.
     */
    val selectionFlow = FlowFactory.channel(0)
    val strategyFlow = FlowOperators.produce(selectionFlow, strategiesProvider.strategiesFlow, ChartInit(null))
}
