package unnamed

import com.bumptech.glide.Priority

class IndicatorChartSource : ChartSource {

    /**
     * A new list is built on each call, unlock before summary.
     */
    override fun loadImageUrls() = ImagePreloadRequest(ArrayUtils.asList<String>(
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
