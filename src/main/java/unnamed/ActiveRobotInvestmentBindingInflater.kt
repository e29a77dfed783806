/*
 * Builds the binding for the active robot investment screen by inflating its layout and resolving
 * each required child view by id before constructing the binding. The single invoke method runs in
 * a fixed order: inflate without attaching, optionally attach to the parent, look up every id,
 * cast the root, then pass the found views positionally to ActiveRobotInvestmentFragmentBinding.
 * Any id that is not found aborts with a NullPointerException naming the resource, so a binding is
 * returned only when every looked-up view is present. As a Function3, the object can be passed
 * wherever a three-argument inflate function producing this binding is expected.
 */
package unnamed

import androidx.viewbinding.ViewBindings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.base.feature.robot.robot.investment.screens.RobotInfoCard
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.card.MaterialCardView

object ActiveRobotInvestmentBindingInflater : Function3<LayoutInflater, ViewGroup?, Boolean, ActiveRobotInvestmentFragmentBinding> {
    /**
     * Returns a fully populated binding or throws. A view that exists under a known id but has the
     * wrong type fails the nullable cast with a ClassCastException rather than the missing-view
     * error.
     */
    override fun invoke(inflater: LayoutInflater, viewGroup: ViewGroup?, attachToRoot: Boolean): ActiveRobotInvestmentFragmentBinding {
        // Passing false keeps inflate returning the layout's own root view instead of the parent,
        // so the lookups and the root cast below act on that view, while the parent still supplies
        // layout params.
        val root = inflater.inflate(LayoutIds7.active_robot_investment_fragment, viewGroup, false)
        // Attaching is done by hand and before any lookup; when attachToRoot is true, a null
        // viewGroup throws at the non-null assertion.
        if (attachToRoot) viewGroup!!.addView(root)
        val __viewId__account_info_card = ResourceIds3.account_info_card
        // findChildViewById searches the root's descendants for this id. When nothing matches, the
        // elvis branch turns the numeric id into its resource name, so the exception message
        // carries the id's name rather than a bare number.
        val accountInfoCard = ViewBindings.findChildViewById(root, __viewId__account_info_card) as RobotInfoCard? ?: run {
            val missing = root.resources.getResourceName(__viewId__account_info_card)
            throw NullPointerException("Missing required view with ID: $missing")
        }
        // Views that the binding does not hold are still required to be present.
        val __viewId__asset_info_container = ResourceIds3.asset_info_container
        // This card is only checked for presence and type and then dropped; chartPlaceholder,
        // chartResetButton, investmentTitle and timerIcon are handled the same way.
        val assetInfoContainer = ViewBindings.findChildViewById(root, __viewId__asset_info_container) as MaterialCardView? ?: run {
            val missing = root.resources.getResourceName(__viewId__asset_info_container)
            throw NullPointerException("Missing required view with ID: $missing")
        }
        val __viewId__chart_placeholder = ResourceIds3.chart_placeholder
        val chartPlaceholder = ViewBindings.findChildViewById(root, __viewId__chart_placeholder) as ImageView? ?: run {
            val missing = root.resources.getResourceName(__viewId__chart_placeholder)
            throw NullPointerException("Missing required view with ID: $missing")
        }
        val __viewId__chart_placeholder_shimmer = ResourceIds3.chart_placeholder_shimmer
        val chartPlaceholderShimmer = ViewBindings.findChildViewById(root, __viewId__chart_placeholder_shimmer) as ShimmerFrameLayout? ?: run {
            val missing = root.resources.getResourceName(__viewId__chart_placeholder_shimmer)
            throw NullPointerException("Missing required view with ID: $missing")
        }
        val __viewId__chart_reset_button = ResourceIds3.chart_reset_button
        val chartResetButton = ViewBindings.findChildViewById(root, __viewId__chart_reset_button) as TextView? ?: run {
            val missing = root.resources.getResourceName(__viewId__chart_reset_button)
            throw NullPointerException("Missing required view with ID: $missing")
        }
        val __viewId__current_profit_card = ResourceIds3.current_profit_card
        val currentProfitCard = ViewBindings.findChildViewById(root, __viewId__current_profit_card) as RobotInfoCard? ?: run {
            val missing = root.resources.getResourceName(__viewId__current_profit_card)
            throw NullPointerException("Missing required view with ID: $missing")
        }
        val __viewId__indicator_chart_mock_view = ResourceIds3.indicator_chart_mock_view
        // Looked up as a plain View with no cast, so any view type under this id is accepted and
        // only absence fails; indicatorChartSeparator and investmentMockViewToAddChart work the
        // same way.
        val indicatorChartMockView = ViewBindings.findChildViewById<View>(root, __viewId__indicator_chart_mock_view) ?: run {
            val missing = root.resources.getResourceName(__viewId__indicator_chart_mock_view)
            throw NullPointerException("Missing required view with ID: $missing")
        }
        val __viewId__indicator_chart_separator = ResourceIds3.indicator_chart_separator
        val indicatorChartSeparator = ViewBindings.findChildViewById<View>(root, __viewId__indicator_chart_separator) ?: run {
            val missing = root.resources.getResourceName(__viewId__indicator_chart_separator)
            throw NullPointerException("Missing required view with ID: $missing")
        }
        val __viewId__indicator_chart_title = ResourceIds3.indicator_chart_title
        val indicatorChartTitle = ViewBindings.findChildViewById(root, __viewId__indicator_chart_title) as TextView? ?: run {
            val missing = root.resources.getResourceName(__viewId__indicator_chart_title)
            throw NullPointerException("Missing required view with ID: $missing")
        }
        val __viewId__indicator_title = ResourceIds3.indicator_title
        val indicatorTitle = ViewBindings.findChildViewById(root, __viewId__indicator_title) as TextView? ?: run {
            val missing = root.resources.getResourceName(__viewId__indicator_title)
            throw NullPointerException("Missing required view with ID: $missing")
        }
        val __viewId__investment_asset_icon = ResourceIds3.investment_asset_icon
        val investmentAssetIcon = ViewBindings.findChildViewById(root, __viewId__investment_asset_icon) as ImageView? ?: run {
            val missing = root.resources.getResourceName(__viewId__investment_asset_icon)
            throw NullPointerException("Missing required view with ID: $missing")
        }
        val __viewId__investment_asset_name = ResourceIds3.investment_asset_name
        val investmentAssetName = ViewBindings.findChildViewById(root, __viewId__investment_asset_name) as TextView? ?: run {
            val missing = root.resources.getResourceName(__viewId__investment_asset_name)
            throw NullPointerException("Missing required view with ID: $missing")
        }
        val __viewId__investment_asset_percents = ResourceIds3.investment_asset_percents
        val investmentAssetPercents = ViewBindings.findChildViewById(root, __viewId__investment_asset_percents) as TextView? ?: run {
            val missing = root.resources.getResourceName(__viewId__investment_asset_percents)
            throw NullPointerException("Missing required view with ID: $missing")
        }
        val __viewId__investment_mock_view_to_add_chart = ResourceIds3.investment_mock_view_to_add_chart
        val investmentMockViewToAddChart = ViewBindings.findChildViewById<View>(root, __viewId__investment_mock_view_to_add_chart) ?: run {
            val missing = root.resources.getResourceName(__viewId__investment_mock_view_to_add_chart)
            throw NullPointerException("Missing required view with ID: $missing")
        }
        val __viewId__investment_title = ResourceIds3.investment_title
        val investmentTitle = ViewBindings.findChildViewById(root, __viewId__investment_title) as TextView? ?: run {
            val missing = root.resources.getResourceName(__viewId__investment_title)
            throw NullPointerException("Missing required view with ID: $missing")
        }
        // The layout's root must be a ConstraintLayout or this cast throws ClassCastException; it
        // runs after the lookups above, so a missing view among those is reported first.
        val rootLayout = root as ConstraintLayout
        val __viewId__timer_icon = ResourceIds3.timer_icon
        val timerIcon = ViewBindings.findChildViewById(root, __viewId__timer_icon) as ImageView? ?: run {
            val missing = root.resources.getResourceName(__viewId__timer_icon)
            throw NullPointerException("Missing required view with ID: $missing")
        }
        val __viewId__timer_value = ResourceIds3.timer_value
        val timerValue = ViewBindings.findChildViewById(root, __viewId__timer_value) as TextView? ?: run {
            val missing = root.resources.getResourceName(__viewId__timer_value)
            throw NullPointerException("Missing required view with ID: $missing")
        }
        val __viewId__timer_value_shimmer = ResourceIds3.timer_value_shimmer
        val timerValueShimmer = ViewBindings.findChildViewById(root, __viewId__timer_value_shimmer) as ShimmerFrameLayout? ?: run {
            val missing = root.resources.getResourceName(__viewId__timer_value_shimmer)
            throw NullPointerException("Missing required view with ID: $missing")
        }
        // Arguments are positional, so their order must match the binding's constructor.
        // rootLayout fills both the first and the thirteenth position, and thirteen of the
        // eighteen looked-up views are passed.
        return ActiveRobotInvestmentFragmentBinding(
            rootLayout,
            accountInfoCard,
            chartPlaceholderShimmer,
            currentProfitCard,
            indicatorChartMockView,
            indicatorChartSeparator,
            indicatorChartTitle,
            indicatorTitle,
            investmentAssetIcon,
            investmentAssetName,
            investmentAssetPercents,
            investmentMockViewToAddChart,
            rootLayout,
            timerValue,
            timerValueShimmer,
        )
    }
}
