package unnamed

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Base of the screens' view models. The hooks are called by the owning screen when it starts;
 * each does nothing unless a subclass overrides it.
 */
abstract class BaseViewModel : ViewModel() {

    /** The app-wide scope, for work that must not stop when this view model is cleared. */
    val appScope: CoroutineScope get() = AppScope

    open fun onInit() {}
    open fun onStart() {}
    open fun loadData() {}
    open fun startObserving() {}

    private var dataLoaded = false

    /** Runs [loadData] the first time a screen starts with this view model; one kept across the screen's re-creation does not load again. */
    fun loadDataOnce() {
        if (!dataLoaded) {
            dataLoaded = true
            loadData()
        }
    }
}
