/*
 * Inflates the active robot parameters screen and collects its child views into an
 * ActiveRobotParametersFragmentBinding. Each lookup throws as soon as a required id is absent,
 * naming the missing resource. The banner view is found first. Its own children are then searched
 * inside it to build a nested SettingsCompactBinding, which becomes one field of the outer
 * binding. The root is always inflated detached and is added to the parent only when
 * attachToParent is true.
 */
package unnamed

import androidx.viewbinding.ViewBindings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group

import com.base.feature.robot.robot.investment.screens.RobotInfoCard
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView

object ActiveRobotParametersBindingInflater : Function3<LayoutInflater, ViewGroup, Boolean, ActiveRobotParametersFragmentBinding> {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup, attachToParent: Boolean): ActiveRobotParametersFragmentBinding {
        // Inflating with attachToParent false makes inflate return the layout's own root rather
        // than the parent, which the ConstraintLayout cast at the end relies on.
        val root = inflater.inflate(R.layout.active_robot_parameters_fragment, parent, false)
        if (attachToParent) {
            parent.addView(root)
        }

        val amountInfoCard = root.findRequiredViewAsType<RobotInfoCard>(R.id.amount_info_card)

        // The banner's children are looked up inside this view, not the whole root, so ids reused
        // elsewhere in the layout cannot be matched by mistake.
        val inner1 = root.findRequiredViewAsType<View>(R.id.banner)

        val arrowIcon = inner1.findRequiredViewAsType<ImageView>(R.id.arrow_icon)

        val bannerImg = inner1.findRequiredViewAsType<ImageView>(R.id.banner_img)

        // If the banner layout's root stops being a ConstraintLayout, this cast throws
        // ClassCastException; the same instance fills two slots of SettingsCompactBinding.
        val inner2 = inner1 as ConstraintLayout

        val bannerSubtitle = inner1.findRequiredViewAsType<TextView>(R.id.banner_subtitle)

        val bannerTitle = inner1.findRequiredViewAsType<TextView>(R.id.banner_title)

        val binding1 = SettingsCompactBinding(inner2, arrowIcon, bannerImg, inner2, bannerSubtitle, bannerTitle, 4)

        val cardTitle = root.findRequiredViewAsType<TextView>(R.id.card_title)

        val parametersTitle = root.findRequiredViewAsType<TextView>(R.id.parameters_title)

        val profitLimitCard = root.findRequiredViewAsType<MaterialCardView>(R.id.profit_limit_card)

        val profitLimitDescription = root.findRequiredViewAsType<TextView>(R.id.profit_limit_description)

        val profitLimitFinishIcon = root.findRequiredViewAsType<ImageView>(R.id.profit_limit_finish_icon)

        val profitLimitIcon = root.findRequiredViewAsType<ImageView>(R.id.profit_limit_icon)

        val profitLimitProgressBar = root.findRequiredViewAsType<ProgressBar>(R.id.profit_limit_progress_bar)

        val profitLimitValue = root.findRequiredViewAsType<TextView>(R.id.profit_limit_value)

        val progressGroup = root.findRequiredViewAsType<Group>(R.id.progress_group)

        val stopTheRobot = root.findRequiredViewAsType<MaterialButton>(R.id.stop_the_robot)

        val strategyInfoCard = root.findRequiredViewAsType<RobotInfoCard>(R.id.strategy_info_card)

        return ActiveRobotParametersFragmentBinding(
            root as ConstraintLayout,
            amountInfoCard,
            binding1,
            profitLimitDescription,
            profitLimitIcon,
            profitLimitProgressBar,
            profitLimitValue,
            progressGroup,
            stopTheRobot,
            strategyInfoCard
        )
    }
}

// Looks up a child view by id and fails with the view's resource name when it is absent.
private inline fun <reified T : View> View.findRequiredViewAsType(id: Int): T {
    val found: View? = ViewBindings.findChildViewById(this, id)
    // T is reified, so a view of the wrong type throws ClassCastException, while a missing view
    // throws NullPointerException with the id's full resource name.
    return found as T? ?: throw NullPointerException("Missing required view with ID: ".plus(resources.getResourceName(id)))
}
