package unnamed

import com.api.core.backend.domain.models.resultModels.ResultOk

class AppStartTimeProvider(val appRepository: AppRepository, appDataRepository: AppDataRepository) :
    GetPlatformTimeUseCase(appDataRepository) {

    override suspend fun execute(): Long {
        // The cast throws if appRepository is not an AppRepositoryImpl.
        val repository = appRepository as AppRepositoryImpl
        // Any result other than ResultOk falls back to the local device clock, so callers always
        // get a timestamp.
        return when (val t = repository.runRequest(FetchTimeSyncJob(repository))) {
            is ResultOk<*> -> (t.result as Number).toLong()
            else -> System.currentTimeMillis()
        }
    }
}
