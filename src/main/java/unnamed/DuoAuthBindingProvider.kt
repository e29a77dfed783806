/*
 * Inflates the duo_auth_fragment layout and builds a DuoAuthFragmentBinding from its views,
 * keeping it in binding until onDestroyView clears it. createView looks up each required child by
 * id in a nested chain of null checks. The id variable always holds the id being looked up, so
 * when any lookup returns null, the single throw at the end names that missing view.
 */
package unnamed

import androidx.viewbinding.ViewBindings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.motion.widget.MotionLayout

import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.android.material.textview.MaterialTextView

class DuoAuthBindingProvider : BindingProvider {
    /**
     * Non-null only between a successful createView and onDestroyView, and holds the views of the
     * most recent inflation.
     */
    var binding: DuoAuthFragmentBinding? = null

    override fun createView(inflater: LayoutInflater, parent: ViewGroup?): View {
        // attachToRoot is false, so the view is returned for the caller to attach rather than
        // added to parent here.
        val root = inflater.inflate(R.layout.duo_auth_fragment, parent, false)
        // Set before each lookup so that the exception at the end reports the first id that was
        // not found.
        var id = R.id.duo_auth_back_button
        val backButton = ViewBindings.findChildViewById(root, id) as AppCompatImageButton?
        if (backButton != null) {
            id = R.id.duo_auth_caption
            val caption = ViewBindings.findChildViewById(root, id) as MaterialTextView?
            if (caption != null) {
                id = R.id.duo_auth_edit_text
                val editText = ViewBindings.findChildViewById(root, id) as TextInputEditText?
                if (editText != null) {
                    id = R.id.duo_auth_icon
                    val icon = ViewBindings.findChildViewById(root, id) as AppCompatImageView?
                    if (icon != null) {
                        id = R.id.duo_auth_motion_container
                        val motionContainer = ViewBindings.findChildViewById(root, id) as MotionLayout?
                        if (motionContainer != null) {
                            // The cast sits inside the chain, so a root that is not a FrameLayout
                            // throws ClassCastException, not the missing-view error.
                            val rootLayout = root as FrameLayout
                            id = R.id.duo_auth_subtitle
                            val subtitle = ViewBindings.findChildViewById(root, id) as MaterialTextView?
                            if (subtitle != null) {
                                id = R.id.duo_auth_text_input_layout
                                val inputLayout = ViewBindings.findChildViewById(root, id) as TextInputLayout?
                                if (inputLayout != null) {
                                    id = R.id.duo_auth_verify_button
                                    val verifyButton = ViewBindings.findChildViewById(root, id) as MaterialButton?
                                    if (verifyButton != null) {
                                        // Reached only when all eight lookups succeed; the binding
                                        // is stored before its root is returned.
                                        return DuoAuthFragmentBinding(
                                            rootLayout,
                                            backButton,
                                            caption,
                                            editText,
                                            icon,
                                            motionContainer,
                                            inputLayout,
                                            verifyButton
                                        ).also { binding = it }.getRoot()
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its resource name, so a missing icon is
        // reported by its duo_auth_icon name rather than a number.
        throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
    }

    override fun onDestroyView() {
        // Dropping the reference lets the destroyed view tree be garbage collected.
        binding = null
    }
}
