/*
 * Exposes the stored current real account id as a Flow of Long, read from the preference under one
 * fixed key.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class CurrentRealAccountPreference(
    preferencesRepository: PreferencesRepository
) : PreferenceUseCase<Any>(preferencesRepository) {

    override val key: PreferenceKey<Any> = PreferenceKeys.create("CURRENT_REAL_ACCOUNT_ID")

    /** The chosen real account's id, null while none is stored. */
    fun realAccountIdFlow(): Flow<Long?> = flow().map {
        // Numbers convert directly and strings are parsed, so "42" gives 42 while "abc" gives
        // null.
        when (it) {
            is Number -> it.toLong()
            is String -> it.toLongOrNull()
            else -> null
        }
    }
}
