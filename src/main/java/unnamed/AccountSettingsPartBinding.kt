package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

/**
 * Views of the account screen's settings part (layout account_settings_part): the profile,
 * settings and rate-the-app rows, in the order AccountSettingsPartBindingInflater passes them.
 */
class AccountSettingsPartBinding(
    val rootView: ConstraintLayout,
    val profile: ButtonBinding,
    val settings: ButtonBinding,
    val rate: ButtonBinding,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): AccountSettingsPartBinding =
            AccountSettingsPartBindingInflater(inflater, parent, attachToParent)
    }
}
