/*
 * Reads the first snapshot of the data store and keeps entries whose key name starts with the
 * prefix. It returns their values as strings, keyed by the name with the prefix stripped.
 */
package unnamed

import kotlinx.coroutines.flow.first

class ExperimentValueReader(dataStore: ExperimentsDataStore) {
    private val dataStore: DataStore<ChartState> = dataStore

    suspend fun fetchValues(prefix: String): List<String> {
        return queryExperiments(prefix).values.toList()
    }

    suspend fun queryExperiments(prefix: String): Map<String, String> {
        return dataStore.data.first()
            .asMap()
            .filterKeys { it.name.startsWith(prefix) }
            .mapKeys { prefix.stripPrefixFrom(it.key.name) }
            .mapValues { it.value.toString() }
    }
}
