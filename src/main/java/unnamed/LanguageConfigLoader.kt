package unnamed

import com.api.core.backend.domain.models.resultModels.ResultOk

class LanguageConfigLoader(
    private val languageList: LanguageListCommon,
    private val eventsFlowsProvider: EventsFlowsProvider,
    private val appRepository: AppRepository,
    private val appDataRepository: AppDataRepository
) : AppLoader {

    /**
     * Leaves the app data's config unchanged when the config for the selected language code isn't a ResultOk.
     */
    suspend fun updateLanguage() {
        val language =
            languageList.selected().code
                .let { appRepository.getConfig(it) as? ResultOk }
                ?: return
        appDataRepository.config.value = language.result
    }

}
