package unnamed

import android.net.Uri
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * A stand-in for the link service's session (its SDK is not served): the service gives a link's
 * data as its key-value pairs, here the link's query parameters, handed on as one JSON object
 * (e.g. `robotiq://link?type=ONE_ACTION&action=NAVIGATE_TO_DEPOSIT`).
 *
 * Routes what the main activity was opened with: [callback] becomes the activity's back action
 * when no screen handles a back press, and the deep link ([data], or with [reinitialize] the link
 * of the intent the activity holds now) goes to the activity's deep-link handler.
 */
class IntentRouter(private val activity: MainActivity) {
    var callback: BackPressHandler? = null

    /** [callback] under the name the deep-link handling coroutine sets it by. */
    var backPressCallback: BackPressHandler?
        get() = callback
        set(value) { callback = value }
    var reinitialize: Boolean = false
    var data: Uri? = null

    fun route() {
        callback?.let { activity.viewModel.defaultOnBackPressed = it }
        val link = (if (reinitialize) activity.intent?.data else data) ?: return
        if (link.isOpaque) return
        val linkData = JSONObject()
        link.queryParameterNames.forEach { linkData.put(it, link.getQueryParameter(it)) }
        activity.lifecycleScope.launch {
            activity.lifecycleBinder.handleDeeplink(linkData.toString())
        }
    }
}
