/*
 * Holds one inflated description part's views (a LinearLayout root, its title and description
 * texts and its illustration image) so callers can reach them as fields instead of looking them
 * up.
 */
package unnamed

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding

/** The activation step description part (layout activation_step_description_part), built by [ActivationStepDescriptionPartInflater]. */
class ActivationStepDescriptionPartBinding(
    private val rootView: LinearLayout,
    @JvmField val activationStepDescriptionDescription: TextView,
    @JvmField val activationStepDescriptionIllustration: ImageView,
    @JvmField val activationStepDescriptionTitle: TextView,
) : ViewBinding {
    /**
     * Returns the LinearLayout type rather than View, so callers get the root without a cast.
     */
    override fun getRoot(): LinearLayout = rootView
}
