package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.api.feature.analytics.reporters.ReporterApi
import com.google.android.material.button.MaterialButton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/*
 * What the post-onboarding's start screen (PostOnboardingFragment of kind 0, ScreenName.POST_ONBOARDING)
 * and its list page (kind 1) take.
 */

/** The screen's actions its page data names (the start screen's: start). */
enum class ScreenAction { START }

/**
 * The post-onboarding's start screen's view model (the activity's factory keys it as [FeatureScope]):
 * its analytics, its close (asked first, as the chart's close is: leaving finishes the
 * post-onboarding through [callbacks]) and its button on to the price chart
 * (ScreenName.POST_ONBOARDING_CHART).
 */
class PostOnboardingViewModel(
    val reporterApi: ReporterApi,
    private val showAlertDialogUseCase: ShowAlertDialogUseCase,
    private val callbacks: OnboardingFlowHandler,
    private val router: Router2,
    private val screensProvider: ScreensProvider,
) : ViewModel() {

    private val left = MutableStateFlow(false)

    /** Whether the user has left the screen (by its button or its close): the screen then lets the back press go. */
    val backPressState: StateFlow<Boolean> = left

    /** The close icon: asks whether to leave (leaving finishes the post-onboarding) and reports the attempt. */
    fun onCloseClicked() {
        showAlertDialogUseCase.show(
            ShowAlertDialogParams(resId = AlertDialogKey.CLOSE_CONFIRMATION, onAction = {
                left.value = true
                viewModelScope.launch { callbacks.finish() }
            })
        )
        reporterApi.report(AnalyticsEvent.POSTONBOARDING_CLOSE_TRY, PostOnboardingProperty(1, 6))
    }

    /** The button: the price chart opens. */
    fun onActionClicked() {
        left.value = true
        router.navigate(screensProvider.screen(ScreenName.POST_ONBOARDING_CHART.value))
    }
}

/** The activity factory's key for the post-onboarding's start screen's view model (PostOnboardingCloseCoroutine's owner). */
typealias FeatureScope = PostOnboardingViewModel

/**
 * The activity's back-press handlers the start screen sets while its view is up and while it is
 * shown: a back press does nothing there (the screen is left by its close or its button).
 */
object BackPressCallbacks {
    @JvmField val VIEW_CREATED: () -> Unit = {}
    @JvmField val SCREEN_SHOWN: () -> Unit = {}
}

/** The start screen's clicks: 0 its close icon, 1 its button. */
class PostOnboardingClickListener(private val fragment: PostOnboardingFragment, private val index: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        val viewModel = fragment.viewModel as PostOnboardingViewModel
        when (index) {
            0 -> viewModel.onCloseClicked()
            else -> viewModel.onActionClicked()
        }
    }
}

/**
 * Collects the start screen's [backPressState] while [owner] is at least [state]: once the user has
 * left the screen, its back-press handler is taken off (as when the screen is hidden).
 */
@Suppress("FunctionName")
fun PostOnboardingStateCollector(
    owner: LifecycleOwner,
    state: Lifecycle.State,
    backPressState: Flow<Boolean>,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
    fragment: PostOnboardingFragment,
): suspend CoroutineScope.() -> Unit = {
    owner.repeatOnLifecycle(state) {
        backPressState.collect { left -> if (left) fragment.onScreenHidden() }
    }
}

/** The start screen's view (layout screen_post_onboarding). */
class ScreenPostOnboardingBinding(
    private val rootView: ConstraintLayout,
    @JvmField val postOnboardingUpperImage: ImageView,
    @JvmField val postOnboardingLowerImage: ImageView,
    @JvmField val closeIcon: ImageView,
    @JvmField val actionButton: MaterialButton,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView
}

/** Makes the start screen's view and its binding. */
object PostOnboardingBindingProvider : ViewBindingProvider {
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        val root = inflater.inflate(R.layout.screen_post_onboarding, container, false)
        fun <T : View> find(id: Int): T = ViewBindings.findChildViewById<T>(root, id)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
        return ScreenPostOnboardingBinding(
            root as ConstraintLayout, find(R.id.post_onboarding_upper_image), find(R.id.post_onboarding_lower_image),
            find(R.id.close_icon), find(R.id.action_button),
        )
    }
}

/*
 * The list page (kind 1): the robot's indicator list in a bottom sheet's page, its rows made by the
 * app's item binding factory (TabFragmentStateAdapter hands the pages a BindingFactory), the
 * indicator selection's adapter with its three row actions, the activity's indicator view model.
 */

/** The list rows' binding factory (TabFragmentStateAdapter's BindingFactory). */
typealias ItemBindingFactory = BindingFactory

/** The list page's view: the bottom sheet with a list. */
typealias BottomSheetListBinding = BottomSheetWithRecyclerFragmentBinding

/** Makes the list page's view and its binding. */
object BottomSheetListBindingProvider : ViewBindingProvider {
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding =
        BottomSheetWithRecyclerFragmentBindingInflater.invoke(inflater, container, false)
}

/** The list's adapter: the indicator rows with their click, details and edit actions. */
internal typealias BottomSheetListAdapter = IndicatorSelectionAdapter

/** The list page's view model, shared with the activity: the indicator list's. */
typealias BottomSheetListViewModel = IndicatorController

/** The list page's items: the indicators the view model lists. */
val BottomSheetListViewModel.items: Flow<List<NamedItem>> get() = state

/** Collects the list page's [items] into its list while [owner] is at least [state]. */
@Suppress("FunctionName")
fun BottomSheetListCollector(
    owner: LifecycleOwner,
    state: Lifecycle.State,
    items: Flow<List<NamedItem>>,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
    fragment: PostOnboardingFragment,
): suspend CoroutineScope.() -> Unit = {
    owner.repeatOnLifecycle(state) {
        items.collect { list ->
            ((fragment.binding as BottomSheetListBinding).recyclerView.adapter as BottomSheetListAdapter).submitList(list)
        }
    }
}
