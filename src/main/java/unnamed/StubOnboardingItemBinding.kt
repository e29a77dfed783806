/*
 * Builds the binding for one stub onboarding slide from layout stub_onboarding_item: the root
 * ConstraintLayout, an image, a title, a spacer and a bottom container. inflate inflates detached
 * and adds the view to parent only on request. It then looks up all four children under that root,
 * so no view comes back null. Any absent id aborts with a NullPointerException carrying the id's
 * resource name.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings

/**
 * One stub-onboarding slide (layout stub_onboarding_item): its picture and title, and the spacer
 * and bottom info block shown for the slides with checkboxes.
 */
class StubOnboardingItemBinding(
    private val rootView: ConstraintLayout,
    @JvmField val stubOnboardingItemImageView: ImageView,
    @JvmField val stubOnboardingItemTitleTextView: TextView,
    @JvmField val stubOnboardingItemViewSpacer: View,
    @JvmField val stubOnboardingItemBottomInfoContainer: LinearLayout,
) : ViewBinding {
    /**
     * Hands back the same root that the constructor received.
     */
    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): StubOnboardingItemBinding {
            val view = inflater.inflate(R.layout.stub_onboarding_item, parent, false)
            // attachToParent with a null parent throws here.
            if (attachToParent) parent!!.addView(view)
            // The spacer is declared as a plain View, so any widget under that id satisfies its
            // lookup.
            fun <T : View> required(id: Int): T = ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            // The arguments follow the constructor's order: image, title, spacer, container.
            // Swapping two ids of the same type would still compile.
            return StubOnboardingItemBinding(
                view as ConstraintLayout,
                required(R.id.stub_onboarding_item_image_view),
                required(R.id.stub_onboarding_item_title_text_view),
                required(R.id.stub_onboarding_item_view_spacer),
                required(R.id.stub_onboarding_item_bottom_info_container),
            )
        }
    }
}
