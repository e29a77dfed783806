package unnamed

import androidx.datastore.preferences.core.Preferences

/** The key of one value in the app's preferences DataStore. */
typealias PreferenceKey<T> = Preferences.Key<T>
