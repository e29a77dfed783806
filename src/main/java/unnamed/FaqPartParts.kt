package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewbinding.ViewBinding
import kotlinx.coroutines.flow.Flow

/**
 * A [ViewModelFragment] under the names the support screen's FAQ part (PartsFragmentTwenty) gives
 * its steps by: its binding inflater ([getUiState]), the typed view model [vm] and
 * [observeState] over a flow (its views' setup is ViewModelFragment's setUpViews). [S] is the part's
 * argument type (Unit: none).
 */
abstract class UiStatePartFragment<VM, VB : ViewBinding, S> : ViewModelFragment<VM, VB>() {

    /** The part's binding inflater: (inflater, container, attachToParent) -> binding. */
    abstract fun getUiState(): Function3<LayoutInflater, ViewGroup?, Boolean, VB>

    /** The view model, under the part's name for it. */
    val vm: VM
        get() = viewModel

    override fun getBindingInflater(): Function3<LayoutInflater, ViewGroup?, Boolean, Any>? =
        super.getBindingInflater() ?: getUiState()

    /**
     * Collects [flow] while [owner] is at least [minState] (again from the start each time it gets
     * there), for [part]; suspends until the owner is destroyed. The part's view shows nothing of
     * the values: the first commit has no rendering for them.
     */
    protected suspend fun <T> observeState(owner: LifecycleOwner, minState: Lifecycle.State, flow: Flow<T>, part: UiStatePartFragment<*, *, *>) {
        owner.repeatOnLifecycle(minState) {
            flow.collect { }
        }
    }
}

/** Layout fragment_uikits_parts_twenty: the support screen's FAQ part (its root; no view is looked up). */
class FragmentUikitsPartsTwentyBinding(private val rootView: View) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentUikitsPartsTwentyBinding {
            val root = inflater.inflate(R.layout.fragment_uikits_parts_twenty, parent, false)
            if (attachToParent) {
                parent!!.addView(root)
            }
            return FragmentUikitsPartsTwentyBinding(root)
        }
    }
}

/**
 * The FAQ part's binding inflater: a function-reference singleton, [DEFAULT_STATE] its one
 * instance (PartsFragmentTwenty names it ScreenState, an aliasing import: the first commit's
 * ScreenState is the screens' reported state, another thing).
 */
class FaqPartInflater private constructor() : Function3<LayoutInflater, ViewGroup?, Boolean, FragmentUikitsPartsTwentyBinding> {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentUikitsPartsTwentyBinding =
        FragmentUikitsPartsTwentyBinding.inflate(inflater, parent, attachToParent)

    companion object {
        @JvmField
        val DEFAULT_STATE = FaqPartInflater()
    }
}
