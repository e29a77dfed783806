package unnamed

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.lifecycle.ViewModel
import androidx.viewbinding.ViewBinding
import kotlinx.coroutines.flow.Flow

/**
 * A [ViewModelScreenFragment] part under the names the activation screen's step description part
 * (StoryViewFragment) gives its steps by: its binding inflater ([provideInitialState]), its flows'
 * collection once the view is ready ([subscribeUi]) and a progress indicator shown over its view
 * while it loads ([showProgress], [hideProgress]).
 */
abstract class BaseViewModelFragment : ViewModelScreenFragment() {

    private var progress: ProgressBar? = null

    /** The part's binding inflater: (inflater, container, attachToParent) -> binding. */
    open fun provideInitialState(): Function3<LayoutInflater, ViewGroup?, Boolean, ViewBinding>? = null

    /** Starts collecting the view model's state into the view, once the view is ready. */
    open fun subscribeUi() {}

    override fun getBindingInflater(): Function3<LayoutInflater, ViewGroup?, Boolean, Any>? =
        super.getBindingInflater() ?: provideInitialState()

    override fun onViewReady() {
        super.onViewReady()
        subscribeUi()
    }

    /** Shows an indeterminate progress indicator at the end of the part's view (added on first use). */
    protected fun showProgress() {
        val root = view as? ViewGroup ?: return
        val bar = progress ?: ProgressBar(root.context).apply { isIndeterminate = true }.also {
            root.addView(it, ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            progress = it
        }
        bar.visibility = View.VISIBLE
    }

    /** Hides the progress indicator, if shown. */
    protected fun hideProgress() {
        progress?.visibility = View.GONE
    }

    override fun onDestroyView() {
        super.onDestroyView()
        progress = null
    }
}

/**
 * The step description part's binding inflater (StoryViewFragment's initial state: the
 * function-reference singleton of the part's layout, activation_step_description_part, as the
 * registry puts the part in the activation screen's step description container).
 */
object Exchanges : Function3<LayoutInflater, ViewGroup?, Boolean, ActivationStepDescriptionPartBinding> {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ActivationStepDescriptionPartBinding =
        ActivationStepDescriptionPartInflater.instance.invoke(inflater, parent, attachToParent)
}

/**
 * The step description part's view model: its story's loading state. No view-model key class is
 * one yet (DependencyActivity names none), so the factory gives none.
 */
abstract class StoryViewModel : ViewModel() {
    abstract val story: Flow<StoryState>
}

/** A story's loading state: loading, failed with its errors, or loaded. */
sealed class StoryState {
    object Loading : StoryState()

    class Error(val exceptions: List<Exception>) : StoryState()

    object Complete : StoryState()
}

/** Reports errors that have no screen to show them on: each goes to the log. */
object ErrorDialogs {
    fun showError(exceptions: List<Exception>) {
        exceptions.forEach { Log.e("ErrorDialogs", it.message ?: it.javaClass.name, it) }
    }
}
