package unnamed

class IndicatorChartSource : ChartSource {

    /**
     * A new list is built on each read, unlock before summary.
     */
    override val sources: SourceList
        get() = SourceList(ArrayUtils.asList<String?>(
            buildChartUrl("unlock"),
            buildChartUrl("summary")
        ))

    companion object {
        @JvmStatic
        fun buildChartUrl(path: String): String {
            // The path is inserted unescaped, with .png appended.
            return "https://charts.example/images/indicators/indicator-charts/$path.png"
        }
    }

    override val priority: Priority
        get() = Priority.LOW
}
