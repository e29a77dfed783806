package unnamed

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

abstract class BaseScreenFragment : Fragment(), LifecycleCallbacks {

    var screenName: String = javaClass.simpleName

    open val backgroundColor: Int? = ThemeAttrs.background

    open val items: List<Any> = emptyList()

    /** How the navigator animates this screen's transitions; none set: the default slides. */
    open val screenFlags: Set<ScreenFlag> = emptySet()

    private val ready = MutableStateFlow(false)

    /**
     * Whether the fragment's view is up (set once its view state is restored, after onViewCreated, or
     * for a fragment with no view once it starts; cleared when the view is destroyed): the screens' part adder (FragmentIfAbsentAdder) waits
     * for it after adding a part.
     */
    val readyFlow: StateFlow<Boolean>
        get() = ready

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        ready.value = true
    }

    /** A part with no view (the robot screen's banner) is ready once started: no view state is restored for it. */
    override fun onStart() {
        super.onStart()
        if (view == null) ready.value = true
    }

    override fun onDestroyView() {
        super.onDestroyView()
        ready.value = false
    }

    override fun onInitialize() {}

    override fun onReady() {}

    /** Collects [flow] while the view is started (the strategy part's call). */
    protected fun <T> collectWhenStarted(flow: Flow<T>) = flow.collectWhenStarted()

    protected fun <T> Flow<T>.collectWhenStarted(minActiveState: Lifecycle.State = Lifecycle.State.STARTED) {
        // Uses the view's lifecycle, so calling this before onCreateView or after onDestroyView
        // throws.
        val owner = viewLifecycleOwner
        owner.lifecycleScope.launch {
            // Collection stops below minActiveState and restarts from scratch on return, so the
            // flow is collected again each time.
            owner.repeatOnLifecycle(minActiveState) {
                collect()
            }
        }
    }
}

/** The navigator's and routers' name for the screen fragments' base. */
typealias ScreenFragment = BaseScreenFragment

/** A screen part the part adder waits for ([BaseScreenFragment.readyFlow]). */
typealias FlowFragment = BaseScreenFragment
