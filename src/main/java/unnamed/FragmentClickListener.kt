package unnamed

import android.view.View
import androidx.fragment.app.Fragment

/**
 * A screen's click action ([index] as the screen gives it). 24, the stub onboarding's action
 * button (OnboardingFragment): the next slide, or on the last one the end of the stub onboarding.
 * 7, the language screen's save: the picked language becomes the app's.
 */
class FragmentClickListener(
    private val fragment: Fragment,
    private val index: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (index) {
            24 -> {
                val screen = fragment as ViewModelScreenFragment
                val viewModel = screen.viewModel!! as OnboardingViewModel
                if (viewModel.uiState.value.isLastPage) {
                    viewModel.finish()
                } else {
                    (screen.binding as StubOnboardingBinding).stubOnboardingViewPager.currentItem += 1
                }
            }
            7 -> (fragment as LanguageFragment).saveLanguage()
            else -> throw IllegalStateException("No click action $index")
        }
    }
}
