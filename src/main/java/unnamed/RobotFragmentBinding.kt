/*
 * Inflates the robot screen's layout, finds each required child view by id and keeps them together
 * in one ScrollContainer until clear is called. inflate must run before getRoot is read: getRoot
 * throws NullPointerException while no holder exists, whereas views and scrollContainer just
 * return null then. clear drops the holder, and a later inflate builds a fresh one. If any child
 * id is missing from the inflated tree, inflate throws NullPointerException naming that id's
 * resource, and _binding is left as it was.
 */
package unnamed

import androidx.viewbinding.ViewBindings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.viewbinding.ViewBinding

/** The robot screen's binding under the name the screen (TradingRobotFragment) takes it by. */
typealias FragmentRobotBinding = RobotFragmentBinding

/**
 * One object serves both roles: ViewBinding's getRoot reads the same holder that inflate fills and
 * clear empties.
 */
class RobotFragmentBinding : ScreenViewBinder, ViewBinding {
    /**
     * Public and writable; views and scrollContainer both return this field directly, so any write
     * outside inflate and clear changes what both report.
     */
    var _binding: ScrollContainer? = null

    /** The current view's parts (null outside the view's lifetime), as the robot screen reads them. */
    val views: ScrollContainer? get() = _binding

    /** The current view's parts, under the name the screen's tutorial toast (TutorialMovedSnackbarAction) reads them by. */
    val scrollContainer: ScrollContainer? get() = _binding

    /** The current view's root; read within the view's lifetime. */
    override fun getRoot(): View = _binding!!.root

    /**
     * Each call builds a new holder and overwrites any previous one without clearing it first.
     */
    override fun inflate(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View {
        // attachToRoot is false, so the new tree is not added to container here; container, which
        // may be null, only supplies layout parameters.
        val inflated = inflater.inflate(
            LayoutRes.robot_fragment,
        container,
        false)

        // The first missing id throws and the lookups after it are skipped; each cast throws
        // ClassCastException if the layout uses another view type for that id.
        val accountSelectionPart = requireView(inflated, ResourceIds3.accountSelectionPart) as FrameLayout
        val activeRobotConnectingPart = requireView(inflated, ResourceIds3.activeRobotConnectingPart) as FrameLayout
        val activeRobotInvestmentPart = requireView(inflated, ResourceIds3.activeRobotInvestmentPart) as FrameLayout
        val activeRobotParametersPart = requireView(inflated, ResourceIds3.activeRobotParametersPart) as FrameLayout
        val assetsPart = requireView(inflated, ResourceIds3.assetsPart) as FrameLayout
        val bannerPart = requireView(inflated, ResourceIds3.bannerPart) as FrameLayout
        val dividerAccountOptions = requireView(inflated, ResourceIds3.dividerAccountOptions) as FrameLayout
        val dividerInvestmentAccount = requireView(inflated, ResourceIds3.dividerInvestmentAccount) as FrameLayout
        val dividerRealAccountActivation = requireView(inflated, ResourceIds3.dividerRealAccountActivation) as FrameLayout
        val dividerRiskManagementFooter = requireView(inflated, ResourceIds3.dividerRiskManagementFooter) as FrameLayout
        val dividerStrategiesRiskManagement = requireView(inflated, ResourceIds3.dividerStrategiesRiskManagement) as FrameLayout
        val dividerUnderFooter = requireView(inflated, ResourceIds3.dividerUnderFooter) as FrameLayout
        val dividerUnderFooterBig = requireView(inflated, ResourceIds3.dividerUnderFooterBig) as FrameLayout
        val footerPart = requireView(inflated, ResourceIds3.footerPart) as FrameLayout
        val indicatorPart = requireView(inflated, ResourceIds3.indicatorPart) as FrameLayout
        val investmentPart = requireView(inflated, ResourceIds3.investmentPart) as FrameLayout
        // The only child cast to NestedScrollView rather than FrameLayout.
        val main_scroll_view = requireView(inflated, ResourceIds3.main_scroll_view) as NestedScrollView
        val optionsPart = requireView(inflated, ResourceIds3.optionsPart) as FrameLayout
        val realAccountActivationPart = requireView(inflated, ResourceIds3.realAccountActivationPart) as FrameLayout
        val riskManagementPart = requireView(inflated, ResourceIds3.riskManagementPart) as FrameLayout
        val startBtn = requireView(inflated, ResourceIds3.startBtn) as FrameLayout
        val strategiesPart = requireView(inflated, ResourceIds3.strategiesPart) as FrameLayout

        // Arguments follow the holder constructor's order; the root cast needs the layout's top
        // view to be a ConstraintLayout.
        _binding = ScrollContainer(
            inflated as ConstraintLayout,
            accountSelectionPart,
            activeRobotConnectingPart,
            activeRobotInvestmentPart,
            activeRobotParametersPart,
            assetsPart,
            bannerPart,
            dividerAccountOptions,
            dividerInvestmentAccount,
            dividerRealAccountActivation,
            dividerRiskManagementFooter,
            dividerStrategiesRiskManagement,
            dividerUnderFooter,
            dividerUnderFooterBig,
            footerPart,
            indicatorPart,
            investmentPart,
            main_scroll_view,
            optionsPart,
            realAccountActivationPart,
            riskManagementPart,
            startBtn,
            strategiesPart
        )

        // The holder was set just above, so the non-null assertion holds for this call.
        return _binding?.root!!
    }

    // Looks up a required child view and fails with its resource name when it is absent
    private fun requireView(root: View, id: Int): View =
        ViewBindings.findChildViewById(root, id)
            ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(id)))


    /**
     * Only the reference is dropped; the views themselves are not detached or changed here.
     */
    override fun clear() {
        _binding = null
    }

}
