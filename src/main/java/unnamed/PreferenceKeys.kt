package unnamed

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey

/**
 * Makes the keys of the app's preferences. A key is only its name (the DataStore compares keys by
 * name); the value type [T] is the one the caller reads and writes under it.
 */
object PreferenceKeys {

    /** A key named [name] for values of type [T]. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T> create(name: String): PreferenceKey<T> = stringPreferencesKey(name) as PreferenceKey<T>

    @JvmStatic
    fun <T> of(name: String): PreferenceKey<T> = create(name)

    @JvmStatic
    fun <T> keyOf(name: String): PreferenceKey<T> = create(name)

    @JvmStatic
    fun <T> key(name: String): PreferenceKey<T> = create(name)

    @JvmStatic
    fun <T> preferenceKey(name: String): PreferenceKey<T> = create(name)

    @JvmStatic
    fun <T> forKey(name: String): PreferenceKey<T> = create(name)

    @JvmStatic
    fun stringKey(name: String): PreferenceKey<String> = stringPreferencesKey(name)

    @JvmStatic
    fun booleanKey(name: String): PreferenceKey<Boolean> = booleanPreferencesKey(name)

    /** The dialog whose buttons stand one under another, as [config] fills it in. */
    @JvmStatic
    fun create(config: (AlertVerticalButtonsDialogParams) -> Any?): DialogSpec =
        buildDialogSpec(AlertVerticalButtonsDialogParams(), config)
}
