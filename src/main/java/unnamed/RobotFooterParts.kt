package unnamed

import android.view.View
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding

/**
 * The binding of an included layout used through its root: the registration form's error labels
 * (ReRegistrationFragmentView) and the robot footer's three items (RobotFooterBindingInflater).
 */
class ErrorLabelBinding(private val rootView: View) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun bind(view: View): ErrorLabelBinding = ErrorLabelBinding(view)
    }
}

/**
 * Layout robot_fragment_footer: the robot screen's footer part (TutorialFragment): its three
 * items in order, the second the secondary strategy item, and the separator before the third
 * (footerSecondSeparator), which the part hides with the second item.
 */
class RobotFooterBinding(
    private val rootView: LinearLayout,
    @JvmField val footerSecondSeparator: View,
    @JvmField val firstItem: ErrorLabelBinding,
    @JvmField val secondaryStrategy: ErrorLabelBinding,
    @JvmField val thirdItem: ErrorLabelBinding,
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView
}
