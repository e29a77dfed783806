package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The parameters the user set for an indicator, kept in the preferences as JSON under the
 * indicator's key; null while the user has set none (the indicator then uses its default config).
 */
class IndicatorParamsUseCase(private val preferencesRepository: PreferencesRepository) {

    /** The stored JSON for the indicator [indicatorKey], and its changes. */
    operator fun invoke(indicatorKey: String): Flow<String?> =
        preferencesRepository.read(PreferenceKeys.stringKey(indicatorKey)).map { it as? String }

    /** Stores [value] (the parameters as JSON) for the indicator [indicatorClass] (none may be stored yet). */
    @Suppress("UNCHECKED_CAST")
    suspend fun sendNewIndicatorClass(indicatorClass: String, value: String) {
        preferencesRepository.update(PreferenceKeys.stringKey(indicatorClass) as PreferenceKey<String?>) { value }
    }

    /** Removes the stored parameters of the indicator [indicatorKey]: it takes its defaults again. */
    @Suppress("UNCHECKED_CAST")
    suspend fun updateIndicatorClass(indicatorKey: String) {
        preferencesRepository.update(PreferenceKeys.stringKey(indicatorKey) as PreferenceKey<String?>) { null }
    }

}
