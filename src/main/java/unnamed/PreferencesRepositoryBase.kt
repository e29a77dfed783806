package unnamed

import kotlinx.coroutines.flow.Flow

abstract class PreferencesRepositoryBase<T>(preferencesRepositoryApi: PreferencesRepository) {
    /** The key this repository's value is stored under. */
    abstract val key: PreferenceKey<T>

    @Suppress("UNCHECKED_CAST")
    fun PreferencesRepository.read(): Flow<T> {
        // The receiver must be a PreferencesRepositoryImpl; any other implementation fails the
        // cast at runtime.
        return (this as PreferencesRepositoryImpl).read(key) as Flow<T>
    }

    suspend fun editPreferences(preferences: PreferencesRepository, function: (T?) -> T?): Any? {
        // Same cast as in read; the stored value (null while nothing is stored) goes through the
        // function and its result is stored.
        @Suppress("UNCHECKED_CAST")
        return (preferences as PreferencesRepositoryImpl).update(key) { value: T -> function(value) as T }
    }

    /** Stores what [function] makes of the stored value. */
    abstract suspend fun update(function: (T?) -> T?): Any?
}
