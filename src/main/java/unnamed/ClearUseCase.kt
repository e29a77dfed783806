package unnamed

import androidx.datastore.preferences.core.Preferences

/**
 * The Set holds each SharedPrefsStorage once, even if it is supplied twice.
 */
class ClearUseCase(
    val preferencesRepository: PreferencesRepository,
    val prefsSet: Set<SharedPrefsStorage>
) {
    /** The keys and the store under the names the session reset (AppStartupOrchestrator) reads. */
    val preferenceKeys: Set<SharedPrefsStorage> get() = prefsSet
    val preferencesUpdater: PreferencesRepository get() = preferencesRepository
}

/** A stored preference's key (the session reset removes each from the app's preferences). */
typealias SharedPrefsStorage = Preferences.Key<*>
