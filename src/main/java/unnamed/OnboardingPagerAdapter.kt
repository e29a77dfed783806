/*
 * Feeds onboarding pages to a ViewPager2, creating one OnboardingItemFragment per position, up to
 * the count fixed at construction.
 */
package unnamed

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class OnboardingPagerAdapter(
    stubOnboardingFragment: OnboardingFragment,
    private val count: Int,
    private val viewModelFactory: ViewModelFactory
) : FragmentStateAdapter(stubOnboardingFragment) {
    override fun createFragment(position: Int): Fragment {
        // Every page gets the same factory.
        return OnboardingItemFragment(position, viewModelFactory, 2)
    }

    override fun getItemCount(): Int = count
}
