package unnamed

import kotlinx.coroutines.flow.Flow

class PreferencesRepositoryImpl(@JvmField val dataStore: DataStore<Preferences>) :
    PreferencesRepository {
    override fun <T> read(prefsKey: PreferenceKey<T>): Flow<*> {
        val data = dataStore.data
        val readValue = CapturingFunction(prefsKey, 22)
        val errorHandler = IndexedSuspendLambda(9, null)
        // Errors from the data flow are handled before mapping, so reading a key does not end the
        // flow on a store failure.
        val safeData = CatchingFlow(data, errorHandler)
        // Emits again only when the mapped value changes, not on every write to other keys.
        return Flows.distinctUntilChanged(MappingFlow(12, safeData, readValue))
    }

    override fun <T> readOrDefault(prefsKey: PreferenceKey<T>, value: T): Flow<*> {
        val data = dataStore.data
        val readValue = PairCapturingFunction(11, prefsKey, value)
        val errorHandler = IndexedSuspendLambda(9, null)
        val safeData = CatchingFlow(data, errorHandler)
        return Flows.distinctUntilChanged(MappingFlow(12, safeData, readValue))
    }

    override suspend fun <T> update(key: PreferenceKey<T>, block: (T) -> T): Any? {
        return PreferenceEditing.edit(dataStore, UpdateValueLambda(key, block, null))
    }
}
