package unnamed

import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import javax.inject.Provider

/**
 * The app graph's no-input factory of the preferences store's corruption recovery (ServiceProvider
 * 0's): a store file that cannot be read is replaced by empty preferences, so the app starts
 * with its defaults instead of failing.
 */
object ServiceFactories {

    @JvmField
    val SERVICE_SOURCE: Provider<ReplaceFileCorruptionHandler<Preferences>> =
        Provider { ReplaceFileCorruptionHandler { emptyPreferences() } }
}
