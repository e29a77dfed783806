/*
 * Inflates the profile fragment layout and wraps it in a ProfileFragmentBinding, exposed as a
 * three-argument function of an inflater, an optional parent and an attach flag. The view is
 * inflated unattached, optionally added to the parent, then each required child is located by ID,
 * and a missing one throws a NullPointerException naming its resource. Children of the three info
 * rows, the error label and the nickname input are grouped into their own binding objects before
 * the fragment binding is assembled from them.
 */
package unnamed

import androidx.viewbinding.ViewBindings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.api.resources.CenteredToolbar
import com.google.android.material.appbar.AppBarLayout

internal object ProfileBindingInflater :
    FunctionReferenceBase(3, ProfileFragmentBinding::class.java, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/base/feature/account/setting/databinding/ProfileFragmentBinding;", 0),
    TriFunction<LayoutInflater, ViewGroup?, Boolean, ProfileFragmentBinding> {

    /**
     * Only builds the exception; the message uses the ID's resource name, looked up through the
     * given root's resources.
     */
    private fun missingView(root: View, id: Int): NullPointerException =
        NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(id)))

    override fun invoke(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        attach: Boolean
    ): ProfileFragmentBinding {
        // With attachToRoot false, inflate returns the layout root itself rather than the parent,
        // and attaching is done by hand; with attach true, viewGroup must be non-null or the !!
        // throws.
        val view = layoutInflater.inflate(R.layout.profile_fragment, viewGroup, false)
        if (attach) viewGroup!!.addView(view)

        // The app bar, like the nickname label further down, is only checked for presence and is
        // not kept in the binding.
        ViewBindings.findChildViewById<AppBarLayout>(view, R.id.profile_app_bar)
            ?: throw missingView(view, R.id.profile_app_bar)
        val profileInfoCountry = ProfileInfoBinder.bind(
            ViewBindings.findChildViewById<View>(view, R.id.profile_info_country)
                ?: throw missingView(view, R.id.profile_info_country)
        )
        val profileInfoEmail = ProfileInfoBinder.bind(
            ViewBindings.findChildViewById<View>(view, R.id.profile_info_email)
                ?: throw missingView(view, R.id.profile_info_email)
        )
        val profileInfoId = ProfileInfoBinder.bind(
            ViewBindings.findChildViewById<View>(view, R.id.profile_info_id)
                ?: throw missingView(view, R.id.profile_info_id)
        )

        // The error label and nickname input children are searched within their own subtrees, and
        // each subtree root is cast to ConstraintLayout, which throws ClassCastException if the
        // layout changes that root type.
        val errorLabelView = ViewBindings.findChildViewById<View>(view, R.id.profile_input_error_label)
            ?: throw missingView(view, R.id.profile_input_error_label)
        val errorDescription = ViewBindings.findChildViewById<TextView>(
            errorLabelView,
            R.id.profile_input_error_description_text
        ) ?: throw missingView(errorLabelView, R.id.profile_input_error_description_text)
        val errorIcon = ViewBindings.findChildViewById<ImageView>(
            errorLabelView,
            R.id.profile_input_error_label_icon
        ) ?: throw missingView(errorLabelView, R.id.profile_input_error_label_icon)
        val binder = InsetsStrategy(
            errorLabelView as ConstraintLayout,
            errorDescription,
            errorIcon,
            0
        )

        val nicknameInputView = ViewBindings.findChildViewById<View>(view, R.id.profile_nickname_input)
            ?: throw missingView(view, R.id.profile_nickname_input)
        val counterText = ViewBindings.findChildViewById<TextView>(
            nicknameInputView,
            R.id.profile_nickname_input_char_counter_text
        ) ?: throw missingView(nicknameInputView, R.id.profile_nickname_input_char_counter_text)
        val editText = ViewBindings.findChildViewById<EditText>(
            nicknameInputView,
            R.id.profile_nickname_input_edit_text
        ) ?: throw missingView(nicknameInputView, R.id.profile_nickname_input_edit_text)
        val lockImage = ViewBindings.findChildViewById<ImageView>(
            nicknameInputView,
            R.id.profile_nickname_input_lock_image
        ) ?: throw missingView(nicknameInputView, R.id.profile_nickname_input_lock_image)
        val itemCardBinding = ItemCardBinding(
            nicknameInputView as ConstraintLayout,
            counterText,
            editText,
            lockImage,
            3
        )

        ViewBindings.findChildViewById<TextView>(view, R.id.profile_nickname_label)
            ?: throw missingView(view, R.id.profile_nickname_label)
        val toolbar = ViewBindings.findChildViewById<CenteredToolbar>(view, R.id.profile_toolbar)
            ?: throw missingView(view, R.id.profile_toolbar)
        val verificationText = ViewBindings.findChildViewById<TextView>(view, R.id.profile_verification_text)
            ?: throw missingView(view, R.id.profile_verification_text)

        // Arguments follow the constructor order of ProfileFragmentBinding; the root cast fails
        // the same way if the root of profile_fragment is not a ConstraintLayout.
        return ProfileFragmentBinding(
            view as ConstraintLayout,
            profileInfoCountry,
            profileInfoEmail,
            profileInfoId,
            binder,
            itemCardBinding,
            toolbar,
            verificationText
        )
    }
}
