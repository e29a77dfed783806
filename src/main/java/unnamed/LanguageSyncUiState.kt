package unnamed

/** The language screen's state: the languages offered and the one picked (null until one is). */
data class LanguageSyncUiState(
    val availableLanguages: List<LanguageModel>,
    val currentLanguage: LanguageModel?,
)
