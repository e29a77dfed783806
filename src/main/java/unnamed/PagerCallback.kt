package unnamed

import androidx.viewpager2.widget.ViewPager2

/**
 * A pager's page-change callback for the screen that registers it ([index] as the screen gives
 * it): 4, the stub onboarding (OnboardingFragment), tells its view model the slide shown.
 */
class PagerCallback(
    private val screen: ViewModelScreenFragment,
    private val index: Int,
) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        when (index) {
            4 -> (screen.viewModel!! as OnboardingViewModel).onPageSelected(position)
            else -> throw IllegalStateException("No page callback $index")
        }
    }
}
