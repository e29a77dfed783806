/*
 * Reads a server error response, taking the message from its "error" field or null when absent.
 */
package unnamed

import org.json.JSONException
import org.json.JSONObject

class ApiErrorResult @Throws(JSONException::class) constructor(response: JSONObject) : ServerResult {
    val status = ResultStatus.PAYLOAD_TOO_LARGE
    val errorMessage: String?

    init {
        errorMessage = response.optString("error", null)
    }
}
