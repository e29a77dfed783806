package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * The activation screen's action-button part's binding inflater (StateFragment.currentState, the
 * base's binding inflater name): a function-reference singleton, [INITIAL] its one instance.
 */
class FragmentState private constructor() : Function3<LayoutInflater, ViewGroup?, Boolean, FragmentStateBinding> {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentStateBinding =
        FragmentStateBinding.inflate(inflater, parent, attachToParent)

    companion object {
        @JvmField
        val INITIAL = FragmentState()
    }
}

/** Layout fragment_state: the activation screen's action button (the one view StateFragment reads). */
class FragmentStateBinding(
    private val rootView: View,
    @JvmField val button: MaterialButton,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentStateBinding {
            val root = inflater.inflate(R.layout.fragment_state, parent, false)
            if (attachToParent) {
                parent!!.addView(root)
            }
            return bind(root)
        }

        @JvmStatic
        fun bind(root: View): FragmentStateBinding {
            val button = ViewBindings.findChildViewById<MaterialButton>(root, R.id.button)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.button))
            return FragmentStateBinding(root, button)
        }
    }
}

/**
 * The activation action-button part's view model: the button's look ([state]) and its tap. No
 * view-model key class is one yet (DependencyActivity names none), so the factory gives none.
 */
abstract class StateViewModel : ViewModel() {
    abstract val state: Flow<ButtonState>

    /** The action button was tapped. */
    abstract fun onClick()
}

/** The view-model factory a fragment's view models come from: the screen's own factory. */
fun ViewModelFactory.getFactoryFragment(fragment: Fragment): ViewModelProvider.Factory = this

/**
 * Collects [flow] into [block] while this owner is at least started: collection stops when it
 * stops and starts again on the next start; it ends with the owner's lifecycle scope.
 */
fun <T> LifecycleOwner.launchWhenStartedOptimized(flow: Flow<T>, block: suspend (T) -> Unit): Job =
    lifecycleScope.launch {
        repeatOnLifecycle(Lifecycle.State.STARTED) {
            flow.collect { block(it) }
        }
    }

/**
 * Shows [state] on the action button: its enabled, activated and clickable flags, its text (none:
 * empty) and its colour for background and stroke (none: the primary colour), as the tutorial
 * collector's button case styles its button.
 */
internal fun StateFragment.render(state: ButtonState) {
    val button = binding.button
    button.isEnabled = state.isEnabled
    button.isActivated = state.isActivated
    button.isClickable = state.isClickable
    button.text = state.textRes?.let { getString(it) } ?: ""
    val colorRes = state.colorRes ?: ColorResources.primary
    button.setBackgroundColor(CommonUtils.getColor(requireContext(), colorRes))
    button.setStrokeColorResource(colorRes)
}
