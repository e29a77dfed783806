/*
 * Inflates the need-help layout and binds its views into a NeedHelpPartBinding, failing at once if
 * any required view is missing. The root is always inflated detached, and is added to the parent
 * only when attachToRoot is true. The support surface card and its five child views are bound
 * first into a MultiLayoutBinding. Then the root-level caption and title are looked up, and the
 * root, the card binding and the title are packed into the result.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings

import com.google.android.material.imageview.ShapeableImageView

/**
 * As a Function3, this object can be called like a function with the inflater, the parent and the
 * attach flag.
 */
internal object NeedHelpPartBindingInflater : Function3<LayoutInflater, ViewGroup?, Boolean, NeedHelpPartBinding> {

    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToRoot: Boolean): NeedHelpPartBinding {
        // With attachToRoot false, inflate returns the inflated layout root itself rather than the
        // parent, which the casts and lookups below rely on; attaching is then done by hand.
        val root = inflater.inflate(R.layout.need_help_part, parent, false)
        if (attachToRoot) {
            // If attachToRoot is true, parent must be non-null, or this throws a
            // NullPointerException.
            parent!!.addView(root)
        }

        // Each lookup throws a NullPointerException whose message names the missing view's
        // resource name. The five inner views are searched under the card container, so they must
        // be its descendants.
        val supportSurface = run {
            val cardContainer =
                ViewBindings.findChildViewById<View>(root, SupportViewIds.chat_with_support_surface_container)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(
                        SupportViewIds.chat_with_support_surface_container)}")
            val crispSurfaceCaption =
                ViewBindings.findChildViewById<TextView>(cardContainer, SupportViewIds.crisp_chat_with_support_surface_caption)
                    ?: throw NullPointerException("Missing required view with ID: ${cardContainer.resources.getResourceName(
                        SupportViewIds.crisp_chat_with_support_surface_caption)}")
            val crispSurfaceCounter =
                ViewBindings.findChildViewById<ImageView>(cardContainer, SupportViewIds.crisp_chat_with_support_surface_counter)
                    ?: throw NullPointerException("Missing required view with ID: ${cardContainer.resources.getResourceName(
                        SupportViewIds.crisp_chat_with_support_surface_counter)}")
            val crispSurfaceImageContainer =
                ViewBindings.findChildViewById<ShapeableImageView>(cardContainer,
                    SupportViewIds.crisp_chat_with_support_surface_image_container)
                    ?: throw NullPointerException("Missing required view with ID: ${cardContainer.resources.getResourceName(
                        SupportViewIds.crisp_chat_with_support_surface_image_container)}")
            val crispSurfaceTitle =
                ViewBindings.findChildViewById<TextView>(cardContainer, SupportViewIds.crisp_chat_with_support_surface_title)
                    ?: throw NullPointerException("Missing required view with ID: ${cardContainer.resources.getResourceName(
                        SupportViewIds.crisp_chat_with_support_surface_title)}")
            val counter = ViewBindings.findChildViewById<TextView>(cardContainer, SupportViewIds.indicator)
                ?: throw NullPointerException("Missing required view with ID: ${cardContainer.resources.getResourceName(
                    SupportViewIds.indicator)}")

            // The container must be a CardView, or this cast throws a ClassCastException.
            MultiLayoutBinding(cardContainer as CardView, crispSurfaceCaption,
                crispSurfaceCounter,
                crispSurfaceImageContainer, crispSurfaceTitle,
                counter)
        }

        // The caption is looked up only so that a missing view fails here; its result is not kept.
        ViewBindings.findChildViewById<TextView>(root, SupportViewIds.need_help_caption)
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(
                SupportViewIds.need_help_caption)}")
        val title = ViewBindings.findChildViewById<TextView>(root, SupportViewIds.need_help_title)
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(
                SupportViewIds.need_help_title)}")

        // The root must be a ConstraintLayout, or this cast throws a ClassCastException.
        return NeedHelpPartBinding(root as ConstraintLayout, supportSurface, title)
    }
}
