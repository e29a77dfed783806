/*
 * Inflates the account settings layout and binds its three required button views into an
 * AccountSettingsPartBinding, with the same parameters as a view-binding inflate method (inflater,
 * parent, attach flag). Each child is looked up in turn, and the lookup stops at the first missing
 * one. A missing child raises a NullPointerException that gives the missing view's resource name.
 */
package unnamed

import androidx.viewbinding.ViewBindings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.button.MaterialButton
import kotlin.jvm.functions.Function3

object AccountSettingsPartBindingInflater : Function3<LayoutInflater, ViewGroup?, Boolean, AccountSettingsPartBinding> {
    override fun invoke(p1: LayoutInflater, p2: ViewGroup?, p3: Boolean): AccountSettingsPartBinding {
        // The layout is inflated against the parent, so layout params resolve, but it is not
        // attached yet. It is attached below only when p3 is true, and then p2 must be non-null or
        // the !! throws.
        val root = p1.inflate(LayoutIds.account_settings_part, p2, false)
        if (p3) {
            p2!!.addView(root)
        }
        // rootId1 always holds the ID of the most recent lookup. When a view is missing, the
        // exception reports that exact ID. For example, a missing settings button leaves rootId1
        // at account_settings_settings_button.
        var rootId1 = ViewIds5.account_settings_profile_button
        val profileButton: View? = ViewBindings.findChildViewById(root, rootId1)
        if (profileButton != null) {
            val profileBinding = ButtonBinding.of(profileButton)
            rootId1 = ViewIds5.account_settings_settings_button
            val settingsButton: View? = ViewBindings.findChildViewById(root, rootId1)
            if (settingsButton != null) {
                val settingsBinding = ButtonBinding.of(settingsButton)
                rootId1 = ViewIds5.in_app_review_button
                val reviewButton: View? = ViewBindings.findChildViewById(root, rootId1)
                if (reviewButton != null) {
                    // The root must be a ConstraintLayout and the review view a MaterialButton, or
                    // these casts throw ClassCastException.
                    return AccountSettingsPartBinding(root as ConstraintLayout, profileBinding, settingsBinding, ButtonBinding(reviewButton as MaterialButton, reviewButton, 1))
                }
            }
        }
        return throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(rootId1)))
    }
}
