/*
 * Hosts a story pager that builds its adapter from the view model's story ids and then, while the
 * view is started, ties view-model flows to the screen: progress bar width, current page, the
 * view's horizontal bias, swipe unlocking and restarts. When a page is selected, its page
 * fragment's events are collected into the shared view model's handleEvents, and the previous
 * page's collection is cancelled. Pausing and resuming flip the loading flag, and a back press
 * routes a workflow-finish event.
 */
package unnamed

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewpager2.widget.ViewPager2
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.math.absoluteValue
import kotlin.math.roundToInt

class StoriesFragment(
    private val viewModelFactory: ViewModelFactory,
    private val storiesTypeProvider: StoriesTypeProviderApi
) : ViewModelScreenFragment (){

    override val storyIds: List<String> = listOf(StoryDefaults.DEFAULT_STORY_ID)
    /**
     * The colour is chosen once, at construction: black when the type state is ACTIVATION,
     * otherwise the background colour.
     */
    override val color: Int? = if (storiesTypeProvider.getTypeState().value == RobotIntroAction.ACTIVATION) R.color.black else R.color.background
    override val binder: UniversalWidgetBinder = StoriesWidgetBinder

    override val viewModel: StoryItemHolder get() = super.viewModel as StoryItemHolder

    override fun createViewModel()= viewModels<StoryItemHolder>(
        factoryProducer = {viewModelFactory}
    )

    /**
     * Loading stays true for as long as the screen is paused, and onResume sets it back to false.
     */
    override fun onPause() {
        super.onPause()
        viewModel.storiesViewModel.isLoading.value = true
    }

    override fun onResume() {
        super.onResume()
        viewModel.storiesViewModel.isLoading.value = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(viewModel) {
            val ids = storiesViewModel.getStoryIds()
            pages.pager.adapter = StoryPagerAdapter(this@StoriesFragment, viewModelFactory, ids, this, storiesTypeProvider.getTypeState().value)
            pages.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                private var eventsJob: Job? = null
                override fun onPageSelected(position: Int) {
                    // Only the selected page's events reach handleEvents; if that page fragment
                    // can't be found yet, no events are collected for it.
                    eventsJob?.cancel()
                    currentItemFragment()?.also { itf ->
                        eventsJob = viewLifecycleOwner.lifecycleScope.launch {
                            itf.viewModel.events
                                .collect { event ->
                                    handleEvents(event)
                                }
                        }
                    }
                }
            })
            // Each collector below runs only while the view is at least STARTED, and it starts
            // again when the view returns to that state.
            viewLifecycleOwner.let { owner ->
                owner.lifecycleScope.launch {
                    owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                        progressChannel.collect { fl ->
                            pages.progressBackground.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                                // The progress fraction scales the bar to the root's width: for
                                // example, fl = 0.25 on a 400 px root gives a 100 px width.
                                width = (fl * pages.root.width).roundToInt()
                            }
                            // The open story's slide bars follow the timer too (TutorialSuspendLambda 6).
                            TutorialSuspendLambda(6, null, this@StoriesFragment, storiesViewModel).emit(fl)
                        }
                    }
                }
            }
            viewLifecycleOwner.let { owner ->
                owner.lifecycleScope.launch {
                    owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                        // The pager shows the open story (the slide timer and the taps move it on).
                        storiesViewModel.storyIndex.collect { pages.pager.currentItem = it }
                    }
                }
            }
            viewLifecycleOwner.let { owner ->
                owner.lifecycleScope.launch {
                    owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                        offsetFlow.collect { fl1 ->
                            view.updateLayoutParams<ConstraintLayout.LayoutParams> {
                                // The bias is 1 − |offset|, floored at 0: an offset of 0 gives 1,
                                // −0.3 gives 0.7, and ±1.5 gives 0.
                                horizontalBias = (1f - (-fl1).absoluteValue).coerceAtLeast(0f)
                            }
                        }
                    }
                }
            }
            viewLifecycleOwner.let { owner ->
                owner.lifecycleScope.launch {
                    owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                        pagerUnlockFlow.collect {
                            // Each emission only turns user input on; this collector never turns
                            // it off.
                            pages.pager.isUserInputEnabled = true
                        }
                    }
                }
            }
            viewLifecycleOwner.let { owner ->
                owner.lifecycleScope.launch {
                    owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                        restartFlow.collect {
                            clearViewModelData()
                            // The activity's scope keeps the 400 ms delay and restartStories
                            // running even if this view's scope is cancelled; the data is cleared
                            // before the delay.
                            requireActivity().lifecycleScope.launch {
                                delay(400L)
                                restartStories()
                            }
                        }
                    }
                }
            }
            // The stories start in the view lifecycle scope with the current type state.
            startStories(viewLifecycleOwner.lifecycleScope, storiesTypeProvider.getTypeState().value)
            // The callback is enabled from the start and is removed with the view lifecycle; it
            // takes every back press and sends the finish event instead.
            requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    routerAction(RobotIntroWorkflowFinishEvent)
                }
            })
        }
    }

    /**
     * This runs in the fragment's own lifecycleScope rather than the view's, restarting the view
     * model first and then sending the start event.
     */
    override fun restartStories() {
        lifecycleScope.launch {
            viewModel.restart()
            viewModel.handleEvents(RobotIntroWorkflowStartEvent) }
    }

    companion object {
        /** The page fragment the pager shows now; null until it exists. */
        @JvmStatic
        fun currentPage(fragment: StoriesFragment): StoryItemsFragment? = fragment.currentItemFragment()
    }

    // FragmentStateAdapter tags each page fragment with "f" followed by its item id
    private fun currentItemFragment() = childFragmentManager.findFragmentByTag(
        "f${pages.pager.currentItem}"
    ) as? StoryItemsFragment
}
