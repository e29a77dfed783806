package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.api.feature.graphic.charts.PlatformLineChart

/**
 * The platform chart page's views ([PlatformChartContainerFragment]): [binding] from createView
 * until onDestroyView.
 */
class PlatformChartBindingProvider : BindingProvider {

    var binding: PlatformChartPageBinding? = null
        private set

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        val created = PlatformChartPageBinding.inflate(inflater, container, false)
        binding = created
        return created.root
    }

    override fun onDestroyView() {
        binding = null
    }

    /** The page's chart; fails before createView and after onDestroyView. */
    fun getChartView(): PlatformLineChart = binding!!.chartView as PlatformLineChart
}
