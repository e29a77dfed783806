/*
 * Loads analytics records through a DataStore built from the given reader and decodes each stored
 * string with the default Json instance. The events and identify loaders handle failure for their
 * endpoint, while the properties loader decodes values key by key.
 */
package unnamed

import com.brarirel.nisy.api.model.DataWithInfoAndProperties
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

class AnalyticsRepository(store: ExperimentValueReader) {
    val client = Json
    val dataStore = DataStore(store)

    /**
     * Any fetch error, or any one record that fails to decode, discards the whole batch: the
     * endpoint's fallback runs and an empty list is returned.
     */
    suspend fun loadEvents(): List<DataWithInfoAndProperties> = try {
        dataStore.store.fetch(Endpoint.Events.prefix).map { client.decodeFromString<DataWithInfoAndProperties>(it) }
    } catch (e: Exception) {
        dataStore.fallback(Endpoint.Events)
        emptyList()
    }


    suspend fun loadIdentify(): List<DataWithInfoAndProperties> = try {
        dataStore.store.fetch(Endpoint.Identify.prefix).map { client.decodeFromString<DataWithInfoAndProperties>(it) }
    } catch (e: Exception) {
        dataStore.fallback(Endpoint.Identify)
        emptyList()
    }


    /**
     * There is no catch here, so fetch or decode failures reach the caller.
     */
    suspend fun loadProperties(): Map<String, PropertyValue> =
        dataStore.store.fetchProperties(Endpoint.Properties.prefix).mapValues { client.decodeFromString<PropertyValue>(it.value) }
}
