/*
 * Keeps Long values in SharedPreferences by key: writes commit synchronously and return success,
 * and missing keys read as 0.
 */
package unnamed

import android.content.SharedPreferences

class LongPreferenceStore(private val sharedPreferences: SharedPreferences) : LongStore {
    override fun putLong(value: Long, key: String): Boolean {
        return sharedPreferences.edit().putLong(key, value).commit()
    }

    override fun getLong(key: String): Long {
        return sharedPreferences.getLong(key, 0L)
    }


}
