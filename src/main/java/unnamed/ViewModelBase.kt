package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope

/**
 * Base of the presenters' view models. The hooks are called by the owning screen when it starts;
 * each does nothing unless a subclass overrides it.
 */
abstract class ViewModelBase : ViewModel() {

    /** The app-wide scope, for work that must not stop when this view model is cleared. */
    val appScope: CoroutineScope get() = AppScope

    open fun init() {}
    open fun onLaunch() {}
    open fun startObservers() {}
    open fun loadChart() {}
}

/** A view model's own scope (cancelled when it is cleared); an extension, so that a subclass's own `scope` of another kind stands. */
val ViewModelBase.scope: CoroutineScope get() = viewModelScope
