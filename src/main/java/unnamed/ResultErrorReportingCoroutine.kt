package unnamed

import androidx.lifecycle.viewModelScope
import com.api.core.backend.domain.models.resultModels.ResultError
import kotlinx.coroutines.launch

/**
 * Waits for the pending work, loads the result and, when it is an error, handles it for [eventName].
 */
suspend fun ResultErrorViewModel.reportResultError(eventName: String) {
    // Loading waits for pending work so the result reflects it.
    pendingWork.awaitCompletion()
    val result = resultLoader.loadResult()
    if (result is ResultError) {
        val error = result.error
        // Handling runs in its own coroutine, so this function returns without waiting for it.
        viewModelScope.launch {
            handleResultError(error, eventName)
        }
    }
}
