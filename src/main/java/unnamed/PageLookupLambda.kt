package unnamed

import kotlinx.coroutines.CoroutineScope

// Picks the language matching the current language code, else the first listed one, else the default language.
class PageLookupLambda(
    val key: LanguageSyncViewModel,
    val items: List<LanguageModel>,
) : suspend (CoroutineScope) -> LanguageModel {
    override suspend fun invoke(p1: CoroutineScope): LanguageModel {
        val s = CoroutineLauncher.currentLanguageCode()
        val found = items.firstOrNull { it.languageTwoLettersLanguageCode == s }
        // With no match, the first item is used; an empty list falls back to the provider's
        // default language.
        return found ?: (if (items.isNotEmpty()) items.first() else key.languageProvider.defaultLanguage())
    }
}
