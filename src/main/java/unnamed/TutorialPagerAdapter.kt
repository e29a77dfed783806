package unnamed

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * The tutorial's pages (LaunchTarget's pager): one OnboardingItemFragment a slide, over the
 * activity's view-model factory (the pages share the tutorial's view model). Slides that turn by
 * themselves take the slide-state pages (variant 1: a page's animation runs while it is the one
 * shown and stops when another is), the others the page-state pages (variant 0).
 */
class TutorialPagerAdapter(
    fragment: Fragment,
    private val count: Int,
    private val viewModelFactory: ViewModelFactory,
    private val autoScroll: Boolean,
) : FragmentStateAdapter(fragment) {
    override fun createFragment(position: Int): Fragment =
        OnboardingItemFragment(position, viewModelFactory, if (autoScroll) 1 else 0)

    override fun getItemCount(): Int = count
}
