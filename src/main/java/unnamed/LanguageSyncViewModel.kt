/*
 * Holds the language list and the user's pick as state flows, combined into one UI state, and
 * applies a changed pick across the app. applyLanguageChange returns early when nothing is picked
 * or the pick matches the current language code. Otherwise it sets the AppCompat application
 * locales, starts a background translation fetch that reports the matching code to events, and
 * emits languageChangedEvents at once, before that fetch ends.
 */
package unnamed

import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class LanguageSyncViewModel(
    val languages: LanguageList,
    val events: LoginFormState,
    val appRepositoryApi: AppRepository
) : BaseViewModel() {

    val languageFlow: MutableStateFlow<List<LanguageModel>> =
        FlowFactory.create(languages.getLanguageList())
    val selectedLanguageFlow: MutableStateFlow<LanguageModel?> =
        FlowFactory.create(null)

    /** [languages] under the name the language lookup (PageLookupLambda) reads it by. */
    val languageProvider: LanguageList get() = languages

    /**
     * Emits a fresh state whenever either flow changes.
     */
    val uiStateFlow: Flow<LanguageSyncUiState> = combine(
        languageFlow,
        selectedLanguageFlow
    ) { list, selected ->
        LanguageSyncUiState(
            availableLanguages = list,
            currentLanguage = selected
        )
    }

    override fun onInit() {
        ScopeProvider.getScope(this).launch(Dispatchers.Default) {
        }
    }

    suspend fun applyLanguageChange() {
        // Get the new language
        val newLang = selectedLanguageFlow.value
        // Get the current language
        val currLang = languages.getCurrentLanguage()

        if (newLang == null || newLang.languageTwoLettersLanguageCode == currLang.languageTwoLettersLanguageCode) {
            return
        }

        val selectedLanguage = selectedLanguageFlow.asStateFlow().first()!!


        // The two-letter code is used as the language tag, so "fr" gives a one-locale list.
        val localeList = LocaleListCompat.forLanguageTags(selectedLanguage.languageTwoLettersLanguageCode)
        AppCompatDelegate.setApplicationLocales(localeList)

        // Runs on the IO dispatcher in CoroutineDispatchers.main's scope, so applyLanguageChange
        // does not wait for it.
        CoroutineDispatchers.main.launch(Dispatchers.IO) {
            val retrievedLanguage = appRepositoryApi.getTranslation(2)

            // first throws NoSuchElementException if no entry matches, ending this coroutine
            // without updating events.
            val currentLanguage = retrievedLanguage.first { lang ->
                lang.code == languages.getCurrentLanguage().language
            }

            events.updateLanguage(currentLanguage.code)
        }

        // Notify listeners that the language has changed
        events.languageChangedEvents.emit(Unit)
    }
}
