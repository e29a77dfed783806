/*
 * A DataStore preferences migration that sets the first-start flag to true, and runs only when the
 * stored preferences already hold a key with that name.
 */
package unnamed

import androidx.datastore.core.DataMigration
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey

class FlagKeyMarker : DataMigration<Preferences> {
    override suspend fun migrate(currentData: Preferences): Preferences {
        val mutableState = currentData.toMutablePreferences()
        mutableState[FIRST_START_KEY] = true
        return mutableState.toPreferences()
    }

    override suspend fun shouldMigrate(currentData: Preferences): Boolean {
        // Keys are matched by name alone, so a stored key named FIRST_START of any type triggers
        // the migration.
        return currentData.asMap().keys.find { it.name == FIRST_START_KEY.name } != null
    }

    override suspend fun cleanUp() = Unit
}

/** The preferences' first-start flag (the store's corruption recovery writes the same key, LambdaDispatcher 17). */
private val FIRST_START_KEY = booleanPreferencesKey("FIRST_START")
