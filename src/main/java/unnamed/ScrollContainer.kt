package unnamed

import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView

/**
 * The robot screen's views (RobotFragmentBinding looks them up in robot_fragment): its root, the
 * scrolling column and the placeholders each robot part and divider is put into.
 */
class ScrollContainer(
    val root: ConstraintLayout,
    val accountSelectionPart: FrameLayout,
    val activeRobotConnectingPart: FrameLayout,
    val activeRobotInvestmentPart: FrameLayout,
    val activeRobotParametersPart: FrameLayout,
    val assetsPart: FrameLayout,
    val bannerPart: FrameLayout,
    val dividerAccountOptions: FrameLayout,
    val dividerInvestmentAccount: FrameLayout,
    val dividerRealAccountActivation: FrameLayout,
    val dividerRiskManagementFooter: FrameLayout,
    val dividerStrategiesRiskManagement: FrameLayout,
    val dividerUnderFooter: FrameLayout,
    val dividerUnderFooterBig: FrameLayout,
    val footerPart: FrameLayout,
    val indicatorPart: FrameLayout,
    val investmentPart: FrameLayout,
    val mainScrollView: NestedScrollView,
    val optionsPart: FrameLayout,
    val realAccountActivationPart: FrameLayout,
    val riskManagementPart: FrameLayout,
    val startBtn: FrameLayout,
    val strategiesPart: FrameLayout,
)
