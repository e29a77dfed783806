/*
 * Pairs a SharedPreferences instance with a nullable mutable set of strings.
 */
package unnamed

import android.content.SharedPreferences

class PreferenceSetHolder(
    val prefs: SharedPreferences,
    val values: MutableSet<String>?
)
