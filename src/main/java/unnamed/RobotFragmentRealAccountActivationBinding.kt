package unnamed

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings

/**
 * The robot screen's real-account activation part (layout robot_fragment_real_account_activation,
 * built by RobotFragmentRealAccountActivationBindingInflater): the two activation step items and
 * the trading-unavailable image and texts.
 */
class RobotFragmentRealAccountActivationBinding(
    private val rootView: ConstraintLayout,
    @JvmField val inclusionStepFirstItem: ItemActivationStepBinding,
    @JvmField val inclusionStepSecondItem: ItemActivationStepBinding,
    @JvmField val unavailableTradingDescriptionText: TextView,
    @JvmField val unavailableTradingImage: ImageView,
    @JvmField val unavailableTradingText: TextView,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView
}

/** The real-account activation part's binding under the name its steps' collector casts it to. */
typealias InclusionBinding = RobotFragmentRealAccountActivationBinding

/** One activation step item: its step number and its description. */
class ItemActivationStepBinding(
    private val rootView: View,
    @JvmField val stepCount: TextView,
    @JvmField val titleView: TextView,
) : ViewBinding {
    override fun getRoot(): View = rootView
}

/** Binds an included activation step item's views (step_count_text, step_description_text). */
object ProfileInfoBinder {
    @JvmStatic
    fun bind(view: View): ItemActivationStepBinding {
        var id = AccountIds.step_count_text
        val stepCount: TextView? = ViewBindings.findChildViewById(view, id)
        if (stepCount != null) {
            id = AccountIds.step_description_text
            val description: TextView? = ViewBindings.findChildViewById(view, id)
            if (description != null) {
                return ItemActivationStepBinding(view, stepCount, description)
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }
}
