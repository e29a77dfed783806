/*
 * Subclasses implement handle, receiving a JSON object with its closing data.
 */
package unnamed

import org.json.JSONObject

abstract class JsonEventHandler(val client: DispatcherSet) {

    abstract fun handle(data: JSONObject, closingData: ClosingData)
}
