package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import com.google.android.material.materialswitch.MaterialSwitch
import kotlinx.coroutines.launch

/**
 * Layout stop_warning_view: the robot's stop confirmation (STOP_CONFIRMATION,
 * OptionsBottomSheetFragment): its picture, title, the hint shown with a profit limit, the
 * one-click stop row and the confirm and cancel buttons.
 */
class StopWarningViewBinding(
    private val rootView: View,
    @JvmField val titleImage: ImageView,
    @JvmField val titleText: TextView,
    @JvmField val subTitleText: TextView,
    @JvmField val warningItem: StopWarningItemBinding,
    @JvmField val confirmButton: MaterialButton,
    @JvmField val cancelButton: MaterialButton,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): StopWarningViewBinding {
            val root = inflater.inflate(R.layout.stop_warning_view, parent, false)
            if (attachToParent) parent!!.addView(root)
            fun <T : View> view(id: Int): T = ViewBindings.findChildViewById<T>(root, id)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
            val item = StopWarningItemBinding(view(R.id.warning_item), view(R.id.warning_title), view(R.id.warning_description), view(R.id.warning_switch))
            return StopWarningViewBinding(
                root, view(R.id.title_image), view(R.id.title_text), view(R.id.sub_title_text), item,
                view(R.id.confirm_button), view(R.id.cancel_button),
            )
        }
    }
}

/** The stop confirmation's one-click stop row: its title, its description (cardView) and its switch. */
class StopWarningItemBinding(
    private val rootView: View,
    @JvmField val titleView: TextView,
    @JvmField val cardView: View,
    @JvmField val switchView: View,
) : ViewBinding {
    override fun getRoot(): View = rootView
}

/** The stop confirmation's binding and inflater under the names its sheet gives them. */
typealias OptionsBottomSheetBinding = StopWarningViewBinding
typealias OptionsBottomSheetBindingInflater = StopWarningViewBindingInflater

/** The stop confirmation's answers ([finish]): stop the robot, or keep it running. */
class Confirm
class Cancel

/**
 * The stop confirmation's end: [Confirm] stops the run (RobotTrading.stopWithReport, its wins
 * counted; in the app's scope, as the sheet goes at once), [Cancel] leaves it running; the sheet
 * closes either way.
 */
internal fun OptionsBottomSheetFragment.finish(result: Any) {
    val confirmation = viewModel!!
    if (result is Confirm) ApplicationScope.launch { confirmation.robotTrading.stopWithReport(true) }
    dismiss()
}

/** The stop confirmed ([confirmed]: [finish] with [Confirm]); not confirmed, the sheet stays. */
internal fun OptionsBottomSheetFragment.confirm(confirmed: Boolean) {
    if (confirmed) finish(Confirm())
}
