/*
 * Gives the robot tutorial story typed accessors for its views, and binds its two layouts.
 * StoryPageViews passes each call on to the wrapped HowRobotWorksStoryView. The views extension
 * wraps viewBinding anew on every read, so nothing is cached between reads. The holder binding
 * finds seven children of a view that is already inflated. The feature-row binding inflates its
 * own layout, then finds its icon and its text.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.google.android.material.button.MaterialButton

/** A story page's views under the names the robot tutorial page (StoryItemsAdapter) reads them by. */
class StoryPageViews(private val view: HowRobotWorksStoryView) {
    fun root(): View = view.getRoot()
    fun image(): ImageView = view.getImage()
    /**
     * May be null, unlike root and image, so callers must check it before they use the list.
     */
    fun featuresList(): LinearLayout? = view.getProgressListOrNull()
    fun actionButton(): MaterialButton? = view.getActionButton()
}

/** The page's views ([StoryItemsFragment.viewBinding]) as the robot tutorial page reads them. */
val StoryItemsFragment.views: StoryPageViews
    get() = StoryPageViews(viewBinding)

/** The robot tutorial story's views (layout how_robot_works_story_holder; HowRobotWorksStoryHolder). */
class HowRobotWorksStoryHolderBinding private constructor(
    private val rootView: View,
    val image: ImageView,
    val closeView: ImageView,
    val title: TextView,
    val description: TextView,
    val featureList: LinearLayout,
    val progressList: LinearLayout,
    val actionButton: MaterialButton,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        /**
         * findViewById also matches the view itself. A miss throws with the id's resource name, so
         * a layout that lacks a required child fails at bind time rather than later.
         */
        private fun <T : View> find(view: View, id: Int): T =
            view.findViewById<T>(id) ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(id)
            )

        @JvmStatic
        fun bind(view: View): HowRobotWorksStoryHolderBinding = HowRobotWorksStoryHolderBinding(
            view,
            find(view, R.id.image),
            find(view, R.id.close_view),
            find(view, R.id.title),
            find(view, R.id.description),
            find(view, R.id.feature_list),
            find(view, R.id.progress_list),
            find(view, R.id.action_button),
        )
    }
}

/** A feature row of the robot tutorial story (layout story_feature_item_view): its icon and text. */
class StoryFeatureItemViewBinding private constructor(
    private val rootView: View,
    val featureIcon: ImageView,
    val featureText: TextView,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): StoryFeatureItemViewBinding =
            inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): StoryFeatureItemViewBinding {
            // Always inflated unattached, so the returned view is the row's own root and not the
            // parent. The parent, when given, only supplies layout params.
            val view = inflater.inflate(R.layout.story_feature_item_view, parent, false)
            // When attachToParent is true and parent is null, this throws NullPointerException.
            if (attachToParent) parent!!.addView(view)
            // checkNotNull throws IllegalStateException with the given message, so a row that
            // lacks either child is never returned.
            return StoryFeatureItemViewBinding(
                view,
                checkNotNull(view.findViewById<ImageView>(R.id.feature_icon)) { "Missing feature_icon" },
                checkNotNull(view.findViewById<TextView>(R.id.feature_text)) { "Missing feature_text" },
            )
        }
    }
}
