package unnamed

import com.onesignal.OneSignal
import org.json.JSONObject

/** OneSignal's answer to a sendTags call, handed to [success] (the tags now set) or [failure]. */
class SendTagsHandler(
    private val success: (JSONObject?) -> Unit,
    private val failure: (OneSignal.SendTagsError?) -> Unit,
) : OneSignal.ChangeTagsUpdateHandler {
    override fun onSuccess(tags: JSONObject?) = success(tags)

    override fun onFailure(error: OneSignal.SendTagsError?) = failure(error)
}
