package unnamed

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey

/**
 * Builds the keys preferences are stored under in the app's preferences data store. A key is
 * its name: two keys with the same name address the same entry.
 */
object PreferenceKeyFactory {
    /**
     * A key for a value of any stored type. Keys are compared by name only, so the string key of
     * the same name serves every value type.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun create(name: String): Preferences.Key<Any> = stringPreferencesKey(name) as Preferences.Key<Any>
    @JvmStatic fun keyOf(name: String): Preferences.Key<Any> = create(name)
    @JvmStatic fun int(name: String): Preferences.Key<Int> = intPreferencesKey(name)
    @JvmStatic fun booleanKey(name: String): Preferences.Key<Boolean> = booleanPreferencesKey(name)

    /** [value], which a provided binding must not leave null (the app graph's provides contract: ProvidersFactory 0). */
    @JvmStatic fun <T : Any> register(value: T?): T =
        checkNotNull(value) { "Cannot return null from a non-@Nullable @Provides method" }
}
