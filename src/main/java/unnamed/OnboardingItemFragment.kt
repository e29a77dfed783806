/*
 * A single fragment class serves both tutorial and onboarding pages, and its variant chooses the
 * layout inflater, the activity-scoped view model and how the page is filled. The base screen
 * fragment gets its inflater from getBindingInflater and its view model from viewModelDelegate.
 * For variants 0 and 1, onViewCreated starts flow collectors on the view lifecycle. For other
 * variants it reads one onboarding item by position and writes its title, image and
 * checkbox-related visibility straight into the binding.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import kotlinx.coroutines.launch
import kotlin.reflect.KFunction3

/**
 * Page fragment shared by the tutorial and onboarding screens.
 * [variant] selects the layout, the view model and how the page is bound:
 * 0 and 1 observe the tutorial state, any other value shows the onboarding item at [position].
 */
class OnboardingItemFragment(
    @JvmField val position: Int,
    @JvmField val viewModelFactory: ViewModelFactory,
    @JvmField val variant: Int,
) : ViewModelScreenFragment() {

    /**
     * The inflater is fixed once at construction: 1 inflates the slide layout, 2 the onboarding
     * stub, and every other value, including 0, the tutorial page layout.
     */
    @JvmField
    val inflateBinding: KFunction3<LayoutInflater, ViewGroup?, Boolean, ViewBinding> = when (variant) {
        1 -> FragmentTutorialSlideBinding::inflate
        2 -> StubOnboardingItemBinding::inflate
        else -> FragmentTutorialPageBinding::inflate
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Every branch calls super.onViewCreated before reading binding or viewModel. The tutorial
        // variants then only start collectors, while the rest bind the item synchronously.
        when (variant) {
            0 -> {
                super.onViewCreated(view, savedInstanceState)
                observeState()
            }
            1 -> {
                super.onViewCreated(view, savedInstanceState)
                observeState()
            }
            else -> {
                super.onViewCreated(view, savedInstanceState)
                // The cast expects the onboarding stub layout, which inflateBinding picks for
                // variant 2.
                val pageBinding = binding as StubOnboardingItemBinding
                // position indexes items directly, so it must lie in 0 until items.size, or the
                // lookup throws IndexOutOfBoundsException.
                val item = (viewModel!! as OnboardingViewModel).items[position]
                val title = getString(item.titleRes)
                pageBinding.stubOnboardingItemTitleTextView.text = title
                val imageView = pageBinding.stubOnboardingItemImageView
                // The fade-in animation starts before the drawable is set, and both use the image
                // view's own context.
                imageView.startAnimation(AnimationUtils.loadAnimation(imageView.context, R.anim.img_fade_in))
                imageView.setImageDrawable(ContextCompat.getDrawable(imageView.context, item.imageRes))
                // The spacer and the bottom info block are only shown for items with checkboxes
                val hasCheckboxes = item.type == OnboardingItemType.WithCheckboxes
                pageBinding.stubOnboardingItemViewSpacer.isVisible = hasCheckboxes
                pageBinding.stubOnboardingItemBottomInfoContainer.isVisible = hasCheckboxes
            }
        }
    }

    /**
     * Because this is a getter, each read builds a new delegate, but activityViewModels scopes the
     * instance to the activity, so all pages asking for the same type share one view model made by
     * viewModelFactory.
     */
    override val viewModelDelegate: Lazy<BaseViewModel> get() = when (variant) {
        0 -> activityViewModels<TutorialViewModel> { viewModelFactory }
        1 -> activityViewModels<TutorialViewModel> { viewModelFactory }
        else -> activityViewModels<OnboardingViewModel> { viewModelFactory }
    }

    /**
     * Variant 0 starts one collector over a page flow. Any other value starts two collectors over
     * slide flows, built with index 0 and index 1. Each collector collects only while the view is
     * at least STARTED.
     */
    fun observeState() {
        when (variant) {
            0 -> {
                val tutorialViewModel = viewModel!! as TutorialViewModel
                val stateFlow = TransformedFlow(11, tutorialViewModel.uiState, tutorialViewModel)
                val pageFlow = TransformedFlow(10, stateFlow, this)
                val minActiveState = Lifecycle.State.STARTED
                val lifecycleOwner = viewLifecycleOwner
                // The view lifecycle's scope is used instead of the fragment's, so these
                // collectors are cancelled when the view is destroyed.
                lifecycleOwner.lifecycleScope.launch(
                    block = PageStateCollectLambda(lifecycleOwner, minActiveState, pageFlow, this)
                )
            }
            else -> {
                val tutorialViewModel = viewModel!! as TutorialViewModel
                val stateFlow = TransformedFlow(11, tutorialViewModel.uiState, tutorialViewModel)
                val slideFlow = SlideStateFlow(stateFlow, this, 0)
                val minActiveState = Lifecycle.State.STARTED
                val lifecycleOwner = viewLifecycleOwner
                lifecycleOwner.lifecycleScope.launch(
                    block = SlideStateCollectLambda(lifecycleOwner, minActiveState, slideFlow, this)
                )
                // A second, independent chain is built over the same uiState, and it runs
                // alongside the first in the same scope.
                val secondViewModel = viewModel!! as TutorialViewModel
                val secondStateFlow = TransformedFlow(11, secondViewModel.uiState, secondViewModel)
                val secondSlideFlow = SlideStateFlow(secondStateFlow, this, 1)
                val secondLifecycleOwner = viewLifecycleOwner
                secondLifecycleOwner.lifecycleScope.launch(
                    block = SlideSecondStateCollectLambda(secondLifecycleOwner, minActiveState, secondSlideFlow, this)
                )
            }
        }
    }

    /**
     * Returns the inflater that inflateBinding picked from variant.
     */
    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> ViewBinding = inflateBinding
}
