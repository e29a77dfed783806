package unnamed

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * The stories screen's pager (StoriesFragment): one page a story id, in order. The robot tutorial
 * ([RobotIntroAction.HOW_ROBOT_WORKS]) pages are StoryItemsAdapter (its story holder with the
 * feature list and the action button), the activation stories' StoryListAdapter (the current-story
 * layout). A page's taps and its action go to [storyClickListener].
 */
class StoryPagerAdapter(
    fragment: Fragment,
    private val viewModelFactory: ViewModelFactory,
    private val storyIds: List<String>,
    private val storyClickListener: StoryClickListener,
    private val type: RobotIntroAction,
) : FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int = storyIds.size

    override fun createFragment(position: Int): Fragment {
        val story = (storyClickListener as StoryItemHolder).storiesViewModel.storiesIdsProvider.getStory(storyIds[position])
        return when (type) {
            RobotIntroAction.ACTIVATION -> StoryListAdapter(story, viewModelFactory, storyClickListener)
            RobotIntroAction.HOW_ROBOT_WORKS -> StoryItemsAdapter(story, viewModelFactory, storyClickListener)
        }
    }
}

/** The stories pager's adapter under the name the slide progress collector checks it by. */
typealias StoriesPagerAdapter = StoryPagerAdapter
