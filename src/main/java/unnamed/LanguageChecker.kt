/*
 * Reports whether the app's current language, read through a LanguageUseCase built over the
 * language state flow, is English.
 */
package unnamed

import java.util.Objects
import kotlinx.coroutines.flow.first

class LanguageChecker(
    val languageUseCaseApi: AppLanguageUseCase,
    languages: LanguageList
) {
    val checker = LanguageUseCase(languageUseCaseApi.stateFlow, languages, 0)

    suspend fun checkLanguage(): Boolean {
        // Suspends until the checker emits; the comparison is case-sensitive, so "EN" yields
        // false.
        val isEnglish = checker.first().languageTwoLettersLanguageCode == "en"
        val currentCode = checker.first().languageTwoLettersLanguageCode
        val state = languageUseCaseApi.stateFlow.first()
        Objects.toString(state)
        return isEnglish
    }
}
