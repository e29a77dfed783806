package unnamed

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.base.feature.robot.robot.investment.screens.RobotInfoCard
import com.facebook.shimmer.ShimmerFrameLayout

/**
 * The active robot's investment screen (layout active_robot_investment_fragment, made by
 * ActiveRobotInvestmentBindingInflater): the views the inflater hands over, in its order; the
 * root stands twice (the binding's root and [rootContainer], the view the chart fragment returns).
 * Named as IndicatorChartFragment reads them: [shimmerLayout] is the chart placeholder's shimmer
 * (shown until the chart view exists), [shimmerChartLayout] the timer value's (shown while the
 * timer value is hidden).
 */
class ActiveRobotInvestmentFragmentBinding internal constructor(
    private val rootView: ConstraintLayout,
    @JvmField internal val accountInfoCard: RobotInfoCard,
    @JvmField val shimmerLayout: ShimmerFrameLayout,
    @JvmField internal val currentProfitCard: RobotInfoCard,
    @JvmField val indicatorChartMockView: View,
    @JvmField val indicatorChartSeparator: View,
    @JvmField val indicatorChartTitle: TextView,
    @JvmField val indicatorTitle: TextView,
    @JvmField val investmentAssetIcon: ImageView,
    @JvmField val investmentAssetName: TextView,
    @JvmField val investmentAssetPercents: TextView,
    @JvmField val investmentMockViewToAddChart: View,
    @JvmField val rootContainer: ConstraintLayout,
    @JvmField val timerValue: TextView,
    @JvmField val shimmerChartLayout: ShimmerFrameLayout,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView

    /** The market time as IndicatorChartFragment hides it (while no robot run is on): the timer value, the layout's one time. */
    val marketTimeValue: TextView
        get() = timerValue
}
