/*
 * Wraps the views of the account screen's logout part and builds them through
 * AccountLogoutPartBindingInflater, which inflate passes its inflater, parent and attach flag to
 * unchanged.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

/** Views of the account screen's logout part (layout account_logout_part): its one button. */
class AccountLogoutPartBinding(
    val rootView: ConstraintLayout,
    val logoutContainer: ButtonBinding,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        /**
         * JvmStatic lets Java callers write AccountLogoutPartBinding.inflate without going through
         * Companion.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): AccountLogoutPartBinding =
            AccountLogoutPartBindingInflater(inflater, parent, attachToParent)
    }
}
