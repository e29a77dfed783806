/*
 * Builds one story page from a story list and keeps its text in step with the story view model. On
 * view creation it wires the close button, sets a touch listener for navigation, adds one progress
 * bar per story and binds the first story. Then, while the view is started, it collects the
 * current index and rebinds text only when the selected story's data equals this page's data.
 * bindItemText resolves the title and description from resources, formatted or plain, with
 * fallbacks, and then calls bindItemImage.
 */
package unnamed

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.launch

/** A story page under the names its two kinds (StoryListAdapter, StoryItemsAdapter) extend it by. */
typealias BaseStoryListAdapter = StoryItemsFragment
typealias BaseStoryPageFragment = StoryItemsFragment

// item image and touches, linear list of ProgressBars
abstract class StoryItemsFragment(
    private val bindingProvider: HowRobotWorksStoryView,
    private val storiesData: StoriesData,
    private val storyNavigationClickListener: StoryClickListener
) : BackStackEntry(bindingProvider) {
    /**
     * The story bound before any index is collected, so stories must be non-empty or the lookup in
     * onViewCreated throws.
     */
    companion object {
        const val INITIAL_INDEX = 0
    }

    /**
     * The cast throws if the base view model is not a StoryPageViewModel.
     */
    override val viewModel: StoryPageViewModel get() = super.viewModel as StoryPageViewModel

    /** The page's views: its image, title, close button and the stories' progress bars (getProgressList). */
    val viewBinding: HowRobotWorksStoryView
        get() = bindingProvider

    final override fun onDestroyView() {
        // Removes the listener set in onViewCreated before the base class tears the view down.
        bindingProvider.getRoot().setOnTouchListener(null)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindingProvider
                .getCloseView()
                .setOnClickListener(DispatchClickListener(this, 22))

        // An RTL layout direction is passed to the touch listener as isBackwardOnly.
        val isBackwardOnly = resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL
        // touch listener to process navigation
        val touchListener = StoryTouchListener(storyNavigationClickListener, isBackwardOnly)
        bindingProvider.getRoot().setOnTouchListener(touchListener)

        // Clearing first keeps bars from piling up when the view is created again.
        bindingProvider.getProgressList().removeAllViews()
        for (x in storiesData.stories) {
            bindingProvider.getProgressList().addView(
                HorizontalProgressBar(bindingProvider.getRoot().context)
            )
        }

        bindItemText(storiesData.stories[INITIAL_INDEX])
        // While this page's story is the open one, the page shows the slide whose timer runs.
        val stories = viewModel.storiesViewModel
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Collection stops below STARTED and restarts on return; getOrNull skips an index
                // outside this page's stories.
                stories.currentIndex.collect { index ->
                    if (stories.selectedStory.value.storiesData == storiesData) storiesData.stories.getOrNull(index)?.let { bindItemText(it) }
                }
            }
        }
    }

    open fun bindItemImage(item: StoryItem) {
        // A URL wins over a resource id; with neither, the image keeps what it showed.
        if (item.imageUrl != null) {
            ImageLoader.loadCenterCrop(bindingProvider.getImage(), item.imageUrl)
        } else if (item.imageResId != null) {
            ImageLoader.loadResourceNormal(bindingProvider.getImage(), item.imageResId)
        }
    }

    open fun bindItemText(item: StoryItem) {
        val context = bindingProvider.getRoot().context
        bindingProvider.getTitle().text =
            if (item.titleSpannable != null && item.titleResId != null) {
                context.getString(item.titleResId,
                    *item
                    .titleSpannable
                    .map { context.getString(it) }
                    .toTypedArray()
                )
            } else {
                // Falls back in order: resource, plain string, then an empty string.
                item.titleResId?.let { context.getString(it) } ?: item.titleStr ?: ""
            }
        bindingProvider.getDescription().text =
            if (item.descriptionResFields != null && item.descriptionRes != null) {
                context.getString(item.descriptionRes,
                    *item
                    .descriptionResFields
                    .map {  context.getString(it) }
                    .toTypedArray()
                )
            } else {
                // The same fallback order as the title: resource, plain string, then empty.
                item.descriptionRes?.let { context.getString(it) }
                    ?: item.descriptionStr
                    ?: ""
            }
        bindItemImage(item)
    }
}
