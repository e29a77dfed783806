/*
 * Inflates the activation big-stories layout and wraps it in a binding, used as a function value
 * that takes an inflater, an optional parent and an attach flag.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

object ActivationBigStoriesPartBindingInflater :
    (LayoutInflater, ViewGroup?, Boolean) -> ActivationBigStoriesPartBinding {
    override fun invoke(
        p1: LayoutInflater,
        p2: ViewGroup?,
        p3: Boolean
    ): ActivationBigStoriesPartBinding {
        // Inflates against p2 without attaching so layout params resolve, then adds the root only
        // when p3 is true, in which case p2 must be non-null.
        val root = p1.inflate(R.layout.activation_big_stories_part, p2, false)
        if (p3) {
            p2!!.addView(root)
        }

        // A missing recycler aborts with its resource name instead of yielding a binding with a
        // null view.
        val bigStoriesRecycler = ViewBindings.findChildViewById<RecyclerView>(
            root,
            R.id.activation_big_stories_recycler
        ) ?: throw NullPointerException(
            "Missing required view with ID: ${root.resources.getResourceName(R.id.activation_big_stories_recycler)}"
        )

        return ActivationBigStoriesPartBinding(
            root as FrameLayout,
            bigStoriesRecycler
        )
    }
}
