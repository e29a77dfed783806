/*
 * Inflates the robot footer layout and builds its binding, checking that two separators and three
 * item views exist. Each item view is wrapped in an ErrorLabelBinding. If any lookup fails, the ID
 * tried last names the missing view in the thrown exception.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.viewbinding.ViewBindings

internal object RobotFooterBindingInflater : Function3<LayoutInflater, ViewGroup?, Boolean, RobotFooterBinding> {
    override fun invoke(p1: LayoutInflater, p2: ViewGroup?, attachToRoot: Boolean): RobotFooterBinding {
        // The layout is inflated unattached so the root is added by hand only when attachToRoot is
        // true; a null parent with attachToRoot true fails at p2!!.
        val root = p1.inflate(LayoutIds7.robot_fragment_footer, p2, false)

        if (attachToRoot) {
            p2!!.addView(root)
        }

        return root.let {
            // resourceId is reassigned before each lookup, so after a failed chain it holds the ID
            // that was not found.
            var resourceId = ResourceIds3.footer_first_separator

            // Each required child is looked up in turn; the first missing one is reported by its ID
            ViewBindings.findChildViewById<View>(it, resourceId)?.let {
                p1 ->
                resourceId = ResourceIds3.footer_second_separator
                ViewBindings.findChildViewById<View>(it, resourceId)?.let {
                    p2 ->
                    resourceId = ResourceIds3.robot_footer_first_item
                    ViewBindings.findChildViewById<View>(it, resourceId)?.let {
                        p3 ->

                        val holder1 = ErrorLabelBinding.bind(p3)
                        resourceId = ResourceIds3.robot_footer_second_item
                        ViewBindings.findChildViewById<View>(it, resourceId)?.let {
                            p4 ->

                            val holder2 = ErrorLabelBinding.bind(p4)
                            resourceId = ResourceIds3.robot_footer_third_item
                            ViewBindings.findChildViewById<View>(it, resourceId)?.let {
                                p5 ->

                                val holder3 = ErrorLabelBinding.bind(p5)
                                // Reaching this line returns from invoke directly and skips the
                                // exception below; the root must be a LinearLayout or the cast
                                // throws.
                                return RobotFooterBinding(it as LinearLayout, p2,
                                    holder1, holder2, holder3
                                )

                            }

                        }

                    }

                }

            }
            // For example, if only the third item is absent, resourceId is still
            // robot_footer_third_item and its resource name appears in the message.
            val resourceName = it.resources.getResourceName(resourceId)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }

    }
}
