package unnamed

import androidx.datastore.preferences.core.stringPreferencesKey
import java.util.Locale
import kotlinx.coroutines.flow.Flow

/**
 * The app language (the main activity's languageUseCaseApi): the stored language tag and its
 * changes ([stateFlow]), and the [repository] it is stored through.
 */
class AppLanguageUseCase(val repository: AppLanguagePreference) {

    /** The app language's tag (BCP 47), the system's until one is stored. */
    val stateFlow: Flow<String> get() = repository.flow()
}

/** The app language's tag in the preferences. */
class AppLanguagePreference(preferencesRepository: PreferencesRepository) :
    PreferenceUseCase<String>(preferencesRepository) {

    override val key: PreferenceKey<String> = stringPreferencesKey("APP_LANGUAGE")

    override val value: String get() = Locale.getDefault().toLanguageTag()

    /** Stores [tag] as the app language. */
    suspend fun setLanguage(tag: String) {
        save(tag)
    }
}
