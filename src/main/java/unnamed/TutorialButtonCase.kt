package unnamed

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.google.android.material.button.MaterialButton

/**
 * TutorialSuspendLambda case 5's button look: enabled, activated and clickable flags, its text and
 * colour resources (null: no text, the primary colour).
 */
data class ButtonState(
    val isEnabled: Boolean,
    val isActivated: Boolean,
    val isClickable: Boolean,
    val textRes: Int?,
    val colorRes: Int?,
)

/** The one action button case 5 styles. */
class ActionButtonBinding(
    private val rootView: View,
    @JvmField val actionButton: MaterialButton,
) : ViewBinding {
    override fun getRoot(): View = rootView
}

/** The screen that owns the action button and answers its taps. */
abstract class ActionActivity : AppCompatActivity() {
    /** The button was tapped while it showed [state]. */
    abstract fun onActionButtonClicked(state: ButtonState)
}

/** Hands a tap on the action button to its screen with the state the button showed then. */
class ButtonStateClickListener(
    private val activity: ActionActivity,
    private val state: ButtonState,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        activity.onActionButtonClicked(state)
    }
}
