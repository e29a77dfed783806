package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** The view model's own scope: its work stops when the view model is cleared. */
fun ViewModel.getScope(): CoroutineScope = viewModelScope

/** Launches [block] in this scope, for callers that keep no handle on the job. */
fun CoroutineScope.launchUnit(block: suspend CoroutineScope.() -> Unit) {
    launch(block = block)
}
