/*
 * Hosts a paged onboarding flow whose page count comes from the view model, built through the
 * injected factory. That count sets both the pager adapter's size and how many pages stay
 * offscreen. A page indicator follows the pager, and helper callbacks that hold this fragment
 * handle page changes and action-button taps. The view model's UI state is collected only while
 * the view lifecycle is at least started.
 */
package unnamed

import android.os.Bundle
import android.view.View

import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.launch

class OnboardingFragment(private val viewModelFactory: ViewModelFactory) :
    ViewModelFragment<OnboardingViewModel, StubOnboardingBinding>() {

    override fun createViewModel(): Lazy<OnboardingViewModel> =
        viewModels<OnboardingViewModel> { viewModelFactory }

    private val onboardingState = OnboardingState.DEFAULT

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val pagerBinding = binding
        // Setting the offscreen limit to the page count keeps every page built, so moving back to
        // a page never recreates it.
        pagerBinding.stubOnboardingViewPager.offscreenPageLimit = viewModel!!.pageSource.pageCount()
        val adapter = OnboardingPagerAdapter(this, viewModel!!.pageSource.pageCount(), viewModelFactory)
        val viewPager = pagerBinding.stubOnboardingViewPager
        viewPager.adapter = adapter
        viewPager.registerOnPageChangeCallback(PagerCallback(this, 4))

        (binding.stubOnboardingViewPager.getChildAt(0) as RecyclerView).overScrollMode =
            RecyclerView.OVER_SCROLL_NEVER
        val indicatorBinding = binding
        indicatorBinding.pageIndicator.setViewPager2(indicatorBinding.stubOnboardingViewPager)

        // Collect the view model's state while the view is at least started
        val uiState = viewModel!!.uiState
        val lifecycleOwner = viewLifecycleOwner
        lifecycleOwner.lifecycleScope.launch {
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                uiState.collect { }
            }
        }
        binding.actionButton.setOnClickListener(FragmentClickListener(this, 24))
    }

    /**
     * Returns the fixed default state stored in a field.
     */
    override fun screenState(): ScreenState = onboardingState

    companion object {
        const val START_PAGE = 0
    }
}
