package unnamed

import com.api.core.backend.domain.models.resultModels.ResultOk

class AppStartTimeProvider(val appRepository: AppRepository, appDataRepository: AppDataRepository) :
    GetPlatformTimeUseCase(appDataRepository) {

    override suspend fun execute(): Long {
        // The cast throws if appRepository is not the app's repository (a ConversionStore).
        val repository = appRepository as ConversionStore
        // Any result other than ResultOk falls back to the local device clock, so callers always
        // get a timestamp.
        return when (val t = repository.executeWrapped { fetchTimeSync(repository).time }) {
            is ResultOk<*> -> (t.result as Number).toLong()
            else -> System.currentTimeMillis()
        }
    }
}
