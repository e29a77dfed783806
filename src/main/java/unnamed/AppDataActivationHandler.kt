package unnamed

import com.api.core.backend.domain.models.resultModels.okFilter

/**
 * Обработчик для синхронизации данных приложения.
 *
 * @property appRepository Репозиторий данных
 * @property appData Хранилище данных приложения
 */
class AppDataActivationHandler(
    val appRepository: ConversionStore,
    val appData: AppDataRepository
) : ActivationHandler {

    /**
     * Основной метод синхронизации
     */
    override suspend fun syncAppData() {
        // Only successful results are passed on, because okFilter drops failed ones. Each
        // successful value goes to processActivationData in the order the flow emits it. This
        // suspends until the flow completes.
        val resultFlow = appRepository.load()
        resultFlow.okFilter()
            .collect { data ->
                appData.processActivationData(data)
            }
    }

    /**
     * Реализация stop() для соответствия интерфейсу; ничего не делает.
     */
    override fun stop() {}
}
