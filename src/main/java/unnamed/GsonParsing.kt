package unnamed

import com.google.gson.Gson
import com.google.gson.JsonParseException

/** [json] parsed as [type], or null when it is not JSON of that shape. */
fun <T> Gson.fromJsonOrNull(json: String, type: Class<T>): T? =
    try {
        fromJson(json, type)
    } catch (e: JsonParseException) {
        null
    }

object GsonParsing {
    @JvmStatic
    fun <T> fromJsonOrNull(gson: Gson, json: String, type: Class<T>): T? = gson.fromJsonOrNull(json, type)
}
