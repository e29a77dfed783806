/*
 * Handles the launch deep link for MainActivity: it calls bringToState(STARTED), returns early if
 * the saved bundle marks a language change, and otherwise processes the intent on the main
 * dispatcher.
 */
package unnamed

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DeepLinkStartupHandler(
    private val activity: MainActivity,
    private val bundle: Bundle?,
    private val intent: Intent,
) {
    suspend fun run() {
        activity.bringToState(Lifecycle.State.STARTED)
        // A null bundle, as on a fresh launch, gives null == true, which is false, so processing
        // continues.
        if (bundle?.getBoolean("WAS_LANGUAGE_CHANGED") == true) return
        val deepLinkManager = activity.deepLinkManager
        withContext(Dispatchers.Main) {
            deepLinkManager.processDeepLink(intent)
        }
    }
}
