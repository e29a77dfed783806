package unnamed

import kotlinx.coroutines.flow.Flow

abstract class PreferencesRepositoryBase<T>(preferencesRepositoryApi: PreferencesRepositoryApi) : PreferenceKey<T> {
    fun PreferencesRepositoryApi.read(): Flow<T> {
        // The receiver must be a PreferencesRepositoryImpl; any other implementation fails the
        // cast at runtime.
        return (this as PreferencesRepositoryImpl).read(this@PreferencesRepositoryBase)
    }

    suspend fun update(preferences: PreferencesRepositoryApi, function: (T?) -> T?): T? {
        // The repository expects a suspending transform, so the plain function is wrapped
        val transform: suspend (T?) -> T? = { value -> function(value) }
        // Same cast as in read; the returned value is whatever the repository yields after
        // applying the transform.
        return (preferences as PreferencesRepositoryImpl).update(this, transform)
    }

    abstract suspend fun updateWith(function: (T) -> T)
}
