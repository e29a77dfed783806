package unnamed

import com.api.core.backend.repositories.trading.models.common.CommonChartEntryPoint

/**
 * Orders chart points by their time (`at`, then id), oldest first: the sorted copy
 * ChartEntryListUpdater emits of the points it holds. [kind] is the comparator's label in the
 * merged lambda class; 2 (the chart points) is the only one the app uses.
 */
class ChartEntryComparator(@JvmField val kind: Int) : Comparator<CommonChartEntryPoint> {
    override fun compare(a: CommonChartEntryPoint, b: CommonChartEntryPoint): Int =
        compareValuesBy(a, b, { it.at }, { it.id })
}
