package unnamed

import com.api.core.backend.domain.models.resultModels.ResultOk

/**
 * The launch's internet check over the app's repository: the server's time is asked for, and an
 * answer means the app reaches its server.
 */
class AppDataHolder(private val appDataRepository: AppRepository) {

    suspend operator fun invoke(): InternetCheckResult =
        if (appDataRepository.getServerTime() is ResultOk) InternetCheckResult.Success else InternetCheckResult.Failure
}
