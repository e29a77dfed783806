package unnamed

import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.viewbinding.ViewBinding

/**
 * Views of the account screen (layout account_common_fragment): the scroll view and the four
 * placeholders its parts (main info, balance, settings, logout) are put into, named after their
 * ids, in the order AccountCommonFragmentBindingInflater passes them.
 */
class AccountCommonFragmentBinding(
    val rootView: ConstraintLayout,
    val accountBalancePartPlaceholder: FrameLayout,
    val accountLogoutPartPlaceholder: FrameLayout,
    val accountMainInfoPartPlaceholder: FrameLayout,
    val accountSettingsPlaceholder: FrameLayout,
    val nestedScrollView: NestedScrollView
) : ViewBinding {
    override fun getRoot(): View = rootView

    /** The four placeholders under the names the account screen gives them. */
    val mainInfo: FrameLayout get() = accountMainInfoPartPlaceholder
    val balance: FrameLayout get() = accountBalancePartPlaceholder
    val settings: FrameLayout get() = accountSettingsPlaceholder
    val logout: FrameLayout get() = accountLogoutPartPlaceholder
}
