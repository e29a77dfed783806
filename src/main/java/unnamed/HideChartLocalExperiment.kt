package unnamed

/**
 * The hide-chart local experiment of the active robot's investment part: one flag, whether the
 * investment charts are hidden. AbstractLineChartFragment asks [isExperimentEnabled] (on: it adds
 * no chart view to the layout); IndicatorChartFragment asks [isEnabled] before it builds and adds
 * its charts, read as "the chart is enabled", i.e. the same flag off: both charts are added only
 * while the experiment is off. Off in this build, so the charts show.
 */
class HideChartLocalExperiment(private val hidden: Boolean = false) : FeatureFlagBase() {

    /** Whether the hide-chart experiment is on (the charts are not added). */
    fun isExperimentEnabled(): Boolean = hidden

    /** Whether the chart is enabled: the experiment is off. */
    override fun isEnabled(): Boolean = !hidden
}

/** The hide-chart experiment under the name IndicatorChartFragment takes it by. */
typealias HideChartExperiment = HideChartLocalExperiment
