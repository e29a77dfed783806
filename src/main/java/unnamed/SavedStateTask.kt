package unnamed

import android.os.Bundle

/**
 * The main activity's creation work that needs the saved state (the state the activity keeps from
 * the framework): the activity's onCreate coroutine.
 */
class SavedStateTask(
    private val savedInstanceState: Bundle?,
    private val activity: MainActivity,
) {
    suspend fun run() {
        activity.onCreateCoroutine(savedInstanceState)
    }
}
