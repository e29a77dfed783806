/*
 * Inflates the activation step description layout and wraps its root in a binding along with its
 * description text, illustration image and title text. The shared instance can be passed anywhere
 * a (LayoutInflater, ViewGroup?, Boolean) function is expected. Child views are looked up one at a
 * time in a fixed order, and the first one that is missing stops the lookup with a
 * NullPointerException naming that view's resource.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings

class ActivationStepDescriptionPartInflater :
    (LayoutInflater, ViewGroup?, Boolean) -> ActivationStepDescriptionPartBinding {
    companion object {
        val instance = ActivationStepDescriptionPartInflater()
    }

    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): ActivationStepDescriptionPartBinding {
        // Inflating with attach set to false returns the layout's own root rather than the parent,
        // so the root can be bound and attached by hand below.
        val root = inflater.inflate(R.layout.activation_step_description_part, parent, false)
        if (attachToParent) {
            // When attachToParent is true the parent must not be null, or this throws.
            parent!!.addView(root)
        }

        // Holds the id of the view looked up last, so the error names the missing one
        var missingId = R.id.activation_step_description_description
        val activationStepDescriptionDescription = ViewBindings.findChildViewById<TextView>(root, missingId)
        activationStepDescriptionDescription?.let { activationStepDescriptionDescription ->
            missingId = R.id.activation_step_description_illustration
            val activationStepDescriptionIllustration = ViewBindings.findChildViewById<ImageView>(root, missingId)
            activationStepDescriptionIllustration?.let { activationStepDescriptionIllustration ->
                missingId = R.id.activation_step_description_title
                val activationStepDescriptionTitle = ViewBindings.findChildViewById<TextView>(root, missingId)
                // Only when all three views exist is the root cast to LinearLayout and the binding
                // returned.
                activationStepDescriptionTitle?.let { activationStepDescriptionTitle ->
                    return ActivationStepDescriptionPartBinding(root as LinearLayout, activationStepDescriptionDescription, activationStepDescriptionIllustration, activationStepDescriptionTitle)
                }
            }
        }

        // missingId still holds the last id searched, which is the first one not found: if the
        // illustration is absent, the title is never looked up and the error names the
        // illustration.
        val viewId = root.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $viewId")
    }
}
