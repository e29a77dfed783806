package unnamed

import android.view.View
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2

/**
 * The stories screen's binding (StoriesFragment, inflated by FullStoriesInflater: layout
 * fragment_full_stories): the pager (TutorialSuspendLambda case 6 fills its current page's bars)
 * and the progress background the screen widens with the open slide's timer.
 */
class StoriesBinding(
    private val rootView: View,
    @JvmField val storiesPager: ViewPager2,
) : ViewBinding {
    override fun getRoot(): View = rootView

    /** The pager under the stories screen's name. */
    val pager: ViewPager2 get() = storiesPager

    /** The progress background behind the pages (layout id stories_progress_background). */
    val progressBackground: View get() = checkNotNull(rootView.findViewById<View>(R.id.stories_progress_background)) { "Missing stories_progress_background" }
}

/** The stories screen's binding under the name its inflater (FullStoriesInflater) builds it by. */
typealias FragmentFullStoriesBinding = StoriesBinding
