/*
 * Inflates the stub onboarding layout and wraps its root together with the pager, the dots
 * indicator and the action button. The companion's inflate always inflates detached, attaches the
 * view only when asked, and then resolves each child by id under the new root. A missing child
 * fails at once with a NullPointerException naming the resource.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.button.MaterialButton
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator

/** The stub onboarding screen (layout stub_onboarding): the slides' pager, its dots and the action button. */
class StubOnboardingBinding(
    private val rootView: ConstraintLayout,
    @JvmField val stubOnboardingViewPager: ViewPager2,
    @JvmField val pageIndicator: DotsIndicator,
    @JvmField val actionButton: MaterialButton,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): StubOnboardingBinding {
            // The view is inflated with attach false so that the layout's own root comes back
            // rather than the parent; attaching is done separately on the next line.
            val view = inflater.inflate(R.layout.stub_onboarding, parent, false)
            // If attachToParent is true and parent is null, the !! throws before any lookup runs.
            if (attachToParent) parent!!.addView(view)
            // The search runs only under the new view, and the resource name in the message makes
            // a missing id easy to trace.
            fun <T : android.view.View> required(id: Int): T = ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
            return StubOnboardingBinding(
                view as ConstraintLayout,
                required(R.id.stub_onboarding_view_pager),
                required(R.id.page_indicator),
                required(R.id.action_button),
            )
        }
    }
}
