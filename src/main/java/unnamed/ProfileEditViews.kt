package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.api.resources.CenteredToolbar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * The profile screen's views (layout profile_fragment), as ProfileEditFragment reads them: the
 * account id, e-mail and country rows, the nickname field, the lock button that opens the field for
 * editing, the toolbar.
 */
class ProfileEditBinding(
    private val rootView: View,
    val accountItem: ProfileInfoItemViews,
    val emailItem: ProfileInfoItemViews,
    val countryItem: ProfileInfoItemViews,
    val nicknameItem: NicknameInputViews,
    val actionButton: ImageView,
    val profileToolbar: CenteredToolbar,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ProfileEditBinding {
            val root = inflater.inflate(R.layout.profile_fragment, parent, false)
            if (attachToParent) parent!!.addView(root)
            val nickname = required<View>(root, R.id.profile_nickname_input)
            return ProfileEditBinding(
                root,
                ProfileInfoItemViews.bind(required(root, R.id.profile_info_id)),
                ProfileInfoItemViews.bind(required(root, R.id.profile_info_email)),
                ProfileInfoItemViews.bind(required(root, R.id.profile_info_country)),
                NicknameInputViews(nickname, required(nickname, R.id.profile_nickname_input_edit_text)),
                required(nickname, R.id.profile_nickname_input_lock_image),
                required(root, R.id.profile_toolbar),
            )
        }
    }
}

/** [root]'s child view [id]; a layout without it fails as the generated bindings do. */
private fun <T : View> required(root: View, id: Int): T =
    ViewBindings.findChildViewById<T>(root, id)
        ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))

/** One row of the profile's data: its title and its value (the account id's value copies it). */
class ProfileInfoItemViews(val root: View, val titleView: TextView, val actionView: TextView) {
    companion object {
        fun bind(root: View): ProfileInfoItemViews = ProfileInfoItemViews(
            root,
            required(root, R.id.profile_info_entry_label_text),
            required(root, R.id.profile_info_entry_value_text),
        )
    }
}

/** The nickname field. */
class NicknameInputViews(val root: View, val profileNicknameInputEditText: EditText)

/** How a screen's toolbar is styled; the profile screen takes [instance], the default; the settings screen SETTINGS (ViewModelScreenFragment.toolbarStyle). Nothing reads it yet. */
enum class ToolbarMode {
    DEFAULT,

    /** The settings screen's (OneClickDealsFragment). */
    SETTINGS;

    companion object {
        val instance: ToolbarMode get() = DEFAULT
    }
}

/** The profile screen's toolbar as the activity's action bar (its up button goes back); the toolbar centres its own title. */
fun Toolbar.centerToolbarIfNeeded(activity: FragmentActivity) = setupWithActivity(activity)

/** Launches [block] in the view model [owner]'s scope (the profile screen's stop). */
fun launchInScope(owner: ViewModelBase, block: suspend CoroutineScope.() -> Unit): Job = owner.launchInScope(block)

/** What the profile screen asks of NicknamePresenter (sendCommand). */
sealed class ProfileCommand

/** The nickname field's text changed to [text]: it is checked. */
class NicknameChangedAction(val text: String) : ProfileCommand()

/** The field's done key: the checked nickname is saved. */
class ControllerAction : ProfileCommand()

/** The account id's row was tapped: the nickname field closes unsaved. */
class HideModalAction : ProfileCommand()

/** The lock button: the nickname field opens for editing, or closes. */
class ToggleLayoutModeAction : ProfileCommand()

/** The field was tapped while it is closed: nothing is edited until it is opened. */
class RequestSearchAction : ProfileCommand()
