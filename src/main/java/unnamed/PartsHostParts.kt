package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.api.resources.CenteredToolbar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

/*
 * The activation screen (ScreenName.ACTIVATION, PartsHostFragment over the parts registry's four
 * activation parts) under the names the screen and its setup (ToolbarStepsSetupLambda) use.
 */

/** The activation screen's look: the default toolbar (ViewModelScreenFragment.uiStyle). */
typealias StandardUiStyle = ToolbarMode

/** The registry's activation parts (PartsFragmentRegistry's), by the containers' order. */
val ProviderRegistry.activationFragment1: PartsFragment get() = (this as PartsFragmentRegistry).activationFragment1
val ProviderRegistry.activationFragment2: PartsFragment get() = (this as PartsFragmentRegistry).activationFragment2
val ProviderRegistry.activationFragment3: PartsFragment get() = (this as PartsFragmentRegistry).activationFragment3
val ProviderRegistry.activationFragment4: PartsFragment get() = (this as PartsFragmentRegistry).activationFragment4

/** A screen's parts go back to the registry (made again for the next view). */
fun ProviderRegistry.release(flow: PartsType) = dispatch(flow)

/** The part adder under the activation screen's name. */
val PartsCoordinator.partAttacher: FragmentIfAbsentAdder get() = fragmentPartManager

/** Adds [fragment] to the container [containerId] unless it holds one, and waits for it. */
suspend fun FragmentIfAbsentAdder.dispatch(fragment: PartsFragment, containerId: Int, childFragmentManager: FragmentManager) =
    addFragmentIfAbsent(fragment, containerId, childFragmentManager)

/**
 * The activation screen's view model: its part controller, whether the screen's parts are in
 * their containers (set by the screen's set-up, cleared when its view goes).
 */
class PartsViewModel : BaseViewModel() {
    val activationPartController = MutableStateFlow(false)
}

/**
 * The screen's set-up, from the main queue (a part's readiness must not resume it inside that
 * part's own transaction): the containers hidden, the toolbar, the four parts in turn.
 */
suspend fun PartsHostFragment.activationToolbarSetupLifecycle(partsAttached: MutableStateFlow<Boolean>) {
    partsAttached.value = false
    withContext(Dispatchers.Main) {
        awaitContentReady(this@activationToolbarSetupLifecycle)
        containers().forEach { it.alpha = 0F }
        setupToolbarSteps()
    }
    partsAttached.value = true
}

/** Once every part is in, the containers are shown together (as the account and support screens do). */
suspend fun PartsHostFragment.activationStepsLifecycle(partsAttached: MutableStateFlow<Boolean>) {
    partsAttached.first { it }
    containers().forEach { it.animate().alpha(1F) }
}

private fun PartsHostFragment.containers(): List<FrameLayout> = requireNotNullBinding<FragmentPartsHostBinding>().run {
    listOf(topStepsContainer, bigStoriesContainer, stepDescriptionContainer, actionButtonContainer)
}

/** Waits until [fragment]'s view is up (BaseScreenFragment.readyFlow). */
suspend fun awaitContentReady(fragment: BaseScreenFragment) {
    fragment.readyFlow.first { it }
}

/** The screen's binding as its own class; outside the view's lifetime it throws. */
@Suppress("UNCHECKED_CAST")
fun <T : ViewBinding> ViewModelScreenFragment.requireNotNullBinding(): T = requireBinding() as T

/** The activation screen's layout (fragment_parts_host): its toolbar and the four part containers. */
class FragmentPartsHostBinding(
    private val rootView: View,
    @JvmField val fragmentChangeLanguageToolbar: CenteredToolbar,
    @JvmField val topStepsContainer: FrameLayout,
    @JvmField val bigStoriesContainer: FrameLayout,
    @JvmField val stepDescriptionContainer: FrameLayout,
    @JvmField val actionButtonContainer: FrameLayout,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentPartsHostBinding {
            val root = inflater.inflate(R.layout.fragment_parts_host, parent, false)
            if (attachToParent) parent?.addView(root)
            return FragmentPartsHostBinding(
                root,
                ViewBindings.findChildViewById(root, R.id.fragment_change_language_toolbar)!!,
                ViewBindings.findChildViewById(root, R.id.topStepsContainer)!!,
                ViewBindings.findChildViewById(root, R.id.bigStoriesContainer)!!,
                ViewBindings.findChildViewById(root, R.id.stepDescriptionContainer)!!,
                ViewBindings.findChildViewById(root, R.id.actionButtonContainer)!!,
            )
        }
    }
}
