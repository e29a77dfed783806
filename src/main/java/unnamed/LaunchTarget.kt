/*
 * Shows the tutorial slides in a pager kept in step with a view model shared across the activity.
 * The view model's slidesPassed flow sets the pager position and the previous and next buttons,
 * and each page selection goes back through onSlideSelected. In auto-scroll mode the skip button
 * is hidden, scrolling starts after a short delay, and a user drag stops it. isTutorialPassed is
 * true while paused and false while resumed.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.airbnb.lottie.LottieCompositionFactory
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.milliseconds

class LaunchTarget(
    private val viewModelFactory: ViewModelFactory,
) : ListOwner() {

    /** The tutorial's view model (the activity's, [initViewModelDelegate]). */
    override val viewModel: ScreenNavigation
        get() = super.viewModel as ScreenNavigation

    override val binding: TutorialPagerBinding
        get() = super.binding as TutorialPagerBinding

    private val bindingInflater = TutorialBindingInflater

    /**
     * Activity scope keeps the tutorial state across recreations of this view.
     */
    override fun initViewModelDelegate(): Lazy<ScreenNavigation> {
        return activityViewModels { viewModelFactory }
    }

    override fun onPause() {
        super.onPause()
        viewModel.isTutorialPassed.value = true
    }

    override fun onResume() {
        super.onResume()
        viewModel.isTutorialPassed.value = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val screenViewModel = viewModel
        // Pairs each passed count with the slide list so the collector can find the last index.
        val passedSlides = screenViewModel.slidesPassed.map { it to screenViewModel.slides }
        val owner = viewLifecycleOwner
        owner.lifecycleScope.launch {
            // Collection is cancelled below STARTED and relaunched when the view starts again.
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Setting currentItem fires onPageSelected, which reports back to onSlideSelected,
                // so the pager is written only when its page differs.
                passedSlides.collect { (passed, slides) ->
                    // The pager follows the state (the auto scroll and the buttons move it on).
                    if (binding.tutorialPager.currentItem != passed) binding.tutorialPager.currentItem = passed
                    // With five slides, passed 0 hides previous, passed 4 hides next, and 1 to 3
                    // show both.
                    binding.previousButton.isVisible = passed > 0
                    binding.nextButton.isVisible = passed < slides.lastIndex
                }
            }
        }

        // Preloads every slide animation into the Lottie cache.
        for (it in viewModel.slides.map { it.iconRes }) {
            LottieCompositionFactory.fromRawRes(requireContext(), it)
        }

        binding.apply {
            val autoScroll = viewModel.isAutoScroll
            tutorialSkipButton.isVisible = !autoScroll
            tutorialPager.adapter =
                TutorialPagerAdapter(this@LaunchTarget, viewModel.slides.size, viewModelFactory, autoScroll)
            tutorialIndicator.setViewPager2(tutorialPager)
            if (autoScroll) {
                // The scope is attached before startAutoScroll runs in the launch below.
                viewModel.attachScope(viewLifecycleOwner.lifecycleScope)
                viewLifecycleOwner.lifecycleScope.launch {
                    // The 100 ms wait and the start are cancelled if the view is destroyed first.
                    delay(tutorialDelayMillis)
                    viewModel.startAutoScroll()
                }
                tutorialPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                    override fun onPageScrollStateChanged(state: Int) {
                        // Nothing here restarts auto scroll after a drag.
                        if (state == ViewPager2.SCROLL_STATE_DRAGGING) viewModel.stopAutoScroll()
                    }
                })
            }
        }

        binding.apply {
            tutorialSkipButton.setOnClickListener { viewModel.onSkipClicked() }
            // The buttons move only the pager; the state follows through onPageSelected.
            nextButton.setOnClickListener { tutorialPager.currentItem += 1 }
            previousButton.setOnClickListener { tutorialPager.currentItem -= 1 }
            // Retains every slide offscreen, so pages are not rebuilt when going back.
            tutorialPager.offscreenPageLimit = viewModel.slides.size
            tutorialPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    viewModel.onSlideSelected(position)
                }
            })
            (tutorialPager.getChildAt(0) as RecyclerView).overScrollMode = View.OVER_SCROLL_NEVER
        }
    }

    /**
     * Unchecked cast to the generic three-argument shape the base class expects.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getBindingInflater() = bindingInflater as Function3<LayoutInflater, ViewGroup?, Boolean, Any>

    companion object {
        private val tutorialDelayMillis = 100.milliseconds
    }
}
