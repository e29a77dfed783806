package unnamed

import com.brarirel.nisy.api.model.DataWithInfoAndProperties
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.setBody

/**
 * Posts the given properties as the JSON event body to the configured base URL.
 */
suspend fun fetchEvents(config: ApiConfig, properties: List<DataWithInfoAndProperties>) {
    config.loadState.post("${config.baseUrl}/api/v1/event") {
        setBody(properties)
        // The token goes into the query string, not a header
        parameter("token", config.token)
        // Declares the serialized body as JSON for the server.
        headers.append("Content-Type", "application/json")
    }
}
