/*
 * Inflates the select-have-account layout and builds its binding from ten required child views.
 * The layout is never attached during inflation; it is added to the parent afterwards only when
 * attachToParent is true. Views are looked up one by one in a labeled run block. The first lookup
 * that fails leaves the block, and the method throws a NullPointerException naming that view's
 * resource.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton

object SelectHaveAccountBindingInflater :
    (LayoutInflater, ViewGroup?, Boolean) -> SelectHaveAccountFragmentBinding {
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): SelectHaveAccountFragmentBinding {
        // With attachToRoot false, inflate returns the layout's own root, so view can be searched
        // and used as the binding root. The parent only supplies layout params here.
        val view = inflater.inflate(R.layout.select_have_account_fragment, parent, false)
        if (attachToParent) {
            // This throws NullPointerException when attaching is requested with a null parent.
            parent!!.addView(view)
        }
        // Views are looked up one after another; id keeps the one that was missing when the lookup stops
        var id = R.id.already_have_account_button
        // return@lookup leaves only this block. Because run is inline, the return below exits
        // invoke with the finished binding.
        run lookup@{
            val alreadyHaveAccountButton =
                ViewBindings.findChildViewById(view, id) as MaterialButton? ?: return@lookup
            id = R.id.do_you_have_account_title_text
            val doYouHaveAccountTitleText =
                ViewBindings.findChildViewById(view, id) as TextView? ?: return@lookup
            id = R.id.i_am_new_here_button
            val iAmNewHereButton =
                ViewBindings.findChildViewById(view, id) as MaterialButton? ?: return@lookup
            id = R.id.onboarding_group
            val onboardingGroup =
                ViewBindings.findChildViewById(view, id) as Group? ?: return@lookup
            id = R.id.select_have_account_inner_image
            val selectHaveAccountInnerImage =
                ViewBindings.findChildViewById(view, id) as ImageView? ?: return@lookup
            id = R.id.select_have_account_outer_image
            val selectHaveAccountOuterImage =
                ViewBindings.findChildViewById(view, id) as ImageView? ?: return@lookup
            id = R.id.select_have_account_register_button
            val selectHaveAccountRegisterButton =
                ViewBindings.findChildViewById(view, id) as MaterialButton? ?: return@lookup
            id = R.id.select_have_account_sign_in_button
            val selectHaveAccountSignInButton =
                ViewBindings.findChildViewById(view, id) as MaterialButton? ?: return@lookup
            id = R.id.select_have_account_title_text
            val selectHaveAccountTitleText =
                ViewBindings.findChildViewById(view, id) as TextView? ?: return@lookup
            id = R.id.tutorial_group
            val tutorialGroup =
                ViewBindings.findChildViewById(view, id) as Group? ?: return@lookup
            // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
            return SelectHaveAccountFragmentBinding(
                view as ConstraintLayout,
                alreadyHaveAccountButton,
                doYouHaveAccountTitleText,
                iAmNewHereButton,
                onboardingGroup,
                selectHaveAccountInnerImage,
                selectHaveAccountOuterImage,
                selectHaveAccountRegisterButton,
                selectHaveAccountSignInButton,
                selectHaveAccountTitleText,
                tutorialGroup
            )
        }
        // For example, if only onboarding_group is absent, the first three lookups succeed and id
        // still holds R.id.onboarding_group. The message then names that resource.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
