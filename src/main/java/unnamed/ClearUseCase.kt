package unnamed

import androidx.datastore.preferences.core.Preferences

/**
 * The Set holds each Preferences.Key once, even if it is supplied twice.
 */
class ClearUseCase(
    val preferencesRepository: PreferencesRepository,
    val prefsSet: Set<Preferences.Key<*>>
) {
    /** The keys and the store under the names the session reset (AppStartupOrchestrator) reads. */
    val preferenceKeys: Set<Preferences.Key<*>> get() = prefsSet
    val preferencesUpdater: PreferencesRepository get() = preferencesRepository
}
