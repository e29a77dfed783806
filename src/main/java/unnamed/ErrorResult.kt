/*
 * Holds a failed server response whose message is the JSON "error" field; a missing field throws
 * JSONException.
 */
package unnamed

import org.json.JSONException
import org.json.JSONObject

class ErrorResult @Throws(JSONException::class) constructor(response: JSONObject) : ServerResult {
    val status: ResultStatus = ResultStatus.FAILED
    val errorMessage: String

    init {
        this.errorMessage = response.getString("error")
    }
}
