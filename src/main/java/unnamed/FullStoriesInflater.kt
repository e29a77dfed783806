/*
 * Builds the full-stories binding by inflating the layout detached, attaching it to the parent
 * only when the flag is set, and then finding the view pager child. It is a three-argument
 * function reference, so it can be passed wherever a binding factory is expected.
 */
package unnamed

import androidx.viewbinding.ViewBindings
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import kotlin.Function3

object FullStoriesInflater :
    FunctionReferenceBase(
        3,
        FragmentFullStoriesBinding::class.java,
        "inflate",
        "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/base/feature/stories/databinding/FragmentFullStoriesBinding;",
        0
    ),
    Function3<LayoutInflater, ViewGroup?, Boolean, Any?> {
    override fun invoke(
        p0: LayoutInflater,
        p1: ViewGroup?,
        p2: Boolean
    ): FragmentFullStoriesBinding {
        val view = p0.inflate(R.layout.fragment_full_stories, p1, false)
        if (p2) {
            // Attaching requires a parent, so a null parent with the flag set throws here.
            p1!!.addView(view)
        }
        val viewPager = R.id.view_pager
        val pager = ViewBindings.findChildViewById(view, viewPager) as ViewPager2?
        if (pager == null) {
            val resourceName = view.resources.getResourceName(viewPager)
            // A missing pager stops the binding and reports the absent ID by name.
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        return FragmentFullStoriesBinding(view as ConstraintLayout, pager)
    }
}
