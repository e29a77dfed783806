/*
 * One fragment class with two modes, fixed by which constructor runs. Every override then branches
 * on kind. Kind 0 loads two images, wires its close and action buttons and reports two analytics
 * events. It also moves the activity's back-press callback through view-created, shown and hidden
 * states. Kind 1 runs the superclass setup, then installs a list adapter and a divider and
 * collects the view model's items. The untyped dependency and payload fields are cast according to
 * kind, so they must match what that constructor stored.
 */
package unnamed

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import coil.load
import com.api.feature.analytics.reporters.ReporterApi
import kotlinx.coroutines.launch

/**
 * Serves two screens, selected by [kind]: 0 is the post-onboarding start screen,
 * 1 is a bottom sheet list.
 */
class PostOnboardingFragment : ListOwner {

    /**
     * Only the constructors set it, to 0 or 1; every else branch treats any nonzero value as the
     * list mode.
     */
    private val kind: Int

    private val viewModelFactory: ViewModelFactory

    // The back-press provider for kind 0, the list type for kind 1.
    private val dependency: Any

    // The screen's actions for kind 0, the item binding factory for kind 1.
    private val payload: Any

    /**
     * Chosen once per constructor and returned unchanged by selectBindingProvider.
     */
    private val bindingProvider: BindingProvider

    constructor(
        viewModelFactory: ViewModelFactory,
        activityOnBackPressedProvider: ActivityOnBackPressedProvider
    ) : super() {
        kind = 0
        this.viewModelFactory = viewModelFactory
        dependency = activityOnBackPressedProvider
        // Kind 0's item list is two START entries, which the data getter returns in place of the
        // superclass's list.
        payload = listOf(ScreenAction.START, ScreenAction.START)
        bindingProvider = PostOnboardingBindingProvider
    }

    constructor(
        viewModelFactory: ViewModelFactory,
        type: BottomSheetType,
        bindingFactory: ItemBindingFactory
    ) : super() {
        kind = 1
        this.viewModelFactory = viewModelFactory
        dependency = type
        payload = bindingFactory
        bindingProvider = BottomSheetListBindingProvider
    }

    /**
     * The cast matches because only the kind 0 constructor sets kind to 0, and it stores a List in
     * payload.
     */
    @Suppress("UNCHECKED_CAST")
    override val data: List<Any?>
        get() = when (kind) {
            0 -> payload as List<Any?>
            else -> super.data
        }

    override fun selectBindingProvider(): BindingProvider = bindingProvider

    override fun provideViewModel(): Lazy<ViewModel> = when (kind) {
        // Kind 0 scopes its view model to this fragment, while kind 1 scopes it to the activity,
        // so it outlives this fragment.
        0 -> viewModels<PostOnboardingViewModel> { viewModelFactory }
        else -> activityViewModels<BottomSheetListViewModel> { viewModelFactory }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        when (kind) {
            0 -> {
                // The cast relies on the binding provider chosen by the same constructor.
                val screenBinding = binding as ScreenPostOnboardingBinding
                with(screenBinding.postOnboardingUpperImage) {
                    load(R.drawable.post_onboarding_start_illustration)
                }
                with(screenBinding.postOnboardingLowerImage) {
                    load(R.drawable.post_onboarding_start_flags)
                }

                // The second argument separates the two listeners: 0 for the close icon, 1 for the
                // action button.
                screenBinding.closeIcon.setOnClickListener(PostOnboardingClickListener(this, 0))
                screenBinding.actionButton.setOnClickListener(PostOnboardingClickListener(this, 1))

                // Both events are reported on every view creation, so a recreated view reports
                // them again.
                val reporterApi: ReporterApi = (viewModel!! as PostOnboardingViewModel).reporterApi
                reporterApi.report(
                    AnalyticsEvent.POSTONBOARDING_STARTED,
                    PostOnboardingProperty(null, 6, 5)
                )
                reporterApi.report(
                    AnalyticsEvent.POSTONBOARDING_WHAT_IS_TRADING,
                    PostOnboardingProperty(1, 6, 4)
                )

                (dependency as ActivityOnBackPressedProvider).onBackPressed = BackPressCallbacks.VIEW_CREATED

                val backPressState = (viewModel!! as PostOnboardingViewModel).backPressState
                val owner = viewLifecycleOwner
                // Collection runs in the view lifecycle's scope, so it stops when the view is
                // destroyed.
                owner.lifecycleScope.launch(
                    block = PostOnboardingStateCollector(owner, Lifecycle.State.STARTED, backPressState, null, this)
                )
            }

            else -> {
                // Only kind 1 calls the superclass's onViewCreated.
                super.onViewCreated(view, savedInstanceState)
                val listBinding = binding as BottomSheetListBinding
                val bindingFactory = payload as ItemBindingFactory
                // All three callbacks wrap the same view model, told apart by the codes 18, 19 and
                // 20.
                listBinding.recyclerView.adapter = BottomSheetListAdapter(
                    bindingFactory,
                    ViewModelCallback(viewModel!!, 18),
                    ViewModelCallback(viewModel!!, 19),
                    ViewModelCallback(viewModel!!, 20)
                )

                val divider = DividerDecoration(1, requireContext())
                // The !! throws if the divider drawable cannot be resolved.
                divider.drawable = getDrawableCompat(R.drawable.default_recycler_bottom_sheet_dvivider)!!
                listBinding.recyclerView.addItemDecoration(divider)

                val items = (viewModel!! as BottomSheetListViewModel).items
                val owner = viewLifecycleOwner
                owner.lifecycleScope.launch(
                    block = BottomSheetListCollector(owner, Lifecycle.State.STARTED, items, null, this)
                )
            }
        }
    }

    override fun onScreenShown() {
        when (kind) {
            // Back-press handling moves from VIEW_CREATED to SCREEN_SHOWN here and is cleared to
            // null on hide; kind 1 never touches it.
            0 -> (dependency as ActivityOnBackPressedProvider).onBackPressed = BackPressCallbacks.SCREEN_SHOWN
            else -> Unit
        }
    }

    override fun onScreenHidden() {
        when (kind) {
            0 -> (dependency as ActivityOnBackPressedProvider).onBackPressed = null
            else -> Unit
        }
    }

    companion object {
        /**
         * Matches the kind value the start-screen constructor assigns.
         */
        const val DEFAULT_KIND = 0
    }
}
