package unnamed

import com.google.gson.Gson
import com.google.gson.JsonElement

/**
 * An event request model as the JSON its fields' serialized names give (Gson), for the analytics
 * reporter's event properties.
 */
fun Any.toJson(): JsonElement = Gson().toJsonTree(this)
