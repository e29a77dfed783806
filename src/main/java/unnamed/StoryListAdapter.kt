/*
 * Story list adapter drawing items with CurrentStoryViewBinder, whose view model comes lazily from
 * viewModels using the supplied viewModelFactory.
 */
package unnamed

import androidx.fragment.app.viewModels

class StoryListAdapter(
    items: StoriesData,
    val viewModelFactory: ViewModelFactory,
    storyNavigationClickListener: StoryClickListener
) : BaseStoryListAdapter(CurrentStoryViewBinder(), items, storyNavigationClickListener) {
    
    override fun createViewHolder(): Lazy<StoryListViewModel> = viewModels(factoryProducer = { viewModelFactory })
}
