/*
 * Function object that inflates the account-selection layout and wraps the resulting view in its
 * binding.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup

/**
 * Inflates [LayoutRes.robot_fragment_account_selection] and binds it to an [AccountSelectionBinding].
 */
object AccountSelectionInflater : (LayoutInflater, ViewGroup?, Boolean) -> AccountSelectionBinding {
    override fun invoke(
        inflater: LayoutInflater,
        root: ViewGroup?,
        attachToRoot: Boolean,
    ): AccountSelectionBinding {
        // Passing false makes inflate return the layout's own root rather than the parent, so bind
        // gets the right view.
        val view = inflater.inflate(LayoutRes.robot_fragment_account_selection, root, false)
        if (attachToRoot) {
            // A null root with attachToRoot true throws here.
            root!!.addView(view)
        }
        return AccountSelectionBinding.bind(view)
    }
}
