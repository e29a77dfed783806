package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first

/**
 * Coroutine body that reads the current language and saves the value derived from it through the language repository.
 */
fun languageUpdate(viewModel: LanguageSyncViewModel): suspend CoroutineScope.() -> Unit = {
    val repository = viewModel.languageRepository
    val languageFlow = viewModel.languageState.asStateFlow()
    val setting = viewModel.languageSetting
    val language = languageFlow.first()
    repository.saveLanguage(setting.languageName(language))
}
