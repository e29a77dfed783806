/*
 * Inflates the popular questions layout and binds its children. Each required child is looked up
 * in a fixed order, and the first missing one ends the chain and makes the method throw. On
 * success, the root, the bound highest-item holder, the recycler and the shimmer go into a
 * PopularQuestionsPartBinding. Both title TextViews are only checked to be present.
 */
package unnamed

import androidx.viewbinding.ViewBindings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.facebook.shimmer.ShimmerFrameLayout

object PopularQuestionsPartInflater : Function3<LayoutInflater, ViewGroup?, Boolean, PopularQuestionsPartBinding> {
    override fun invoke(p1: LayoutInflater, p2: ViewGroup?, p3: Boolean): PopularQuestionsPartBinding {
        // Inflated without attaching, so the view is added below only when p3 is true; p3 with a
        // null p2 throws at the addView.
        val root = p1.inflate(R.layout.popular_questions_part, p2, false)
        if (p3) {
            p2!!.addView(root)
        }

        // The id of the last looked-up child is reported when a required view is missing
        var id = SupportViewIds.highest_item
        val highestItem = ViewBindings.findChildViewById<View>(root, id)
        if (highestItem != null) {
            val containerHighestPayoutsItemBinding = DescriptionHolder.bind(highestItem)
            id = SupportViewIds.how_can_we_help_title
            if (ViewBindings.findChildViewById<TextView>(root, id) != null) {
                id = SupportViewIds.popular_questions_recycler
                val popularQuestionsRecycler = ViewBindings.findChildViewById<RecyclerView>(root, id)
                if (popularQuestionsRecycler != null) {
                    id = SupportViewIds.popular_questions_title
                    if (ViewBindings.findChildViewById<TextView>(root, id) != null) {
                        id = SupportViewIds.question_list_shimmer
                        val questionListShimmer = ViewBindings.findChildViewById<ShimmerFrameLayout>(root, id)
                        if (questionListShimmer != null) {
                            // The cast assumes the layout's root is a ConstraintLayout and throws
                            // otherwise.
                            return PopularQuestionsPartBinding(root as ConstraintLayout, containerHighestPayoutsItemBinding, popularQuestionsRecycler, questionListShimmer)
                        }
                    }
                }
            }
        }

        // getResourceName turns the failing id into its resource name for the message.
        val resourceName = root.getResources().getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
