package unnamed

import com.api.core.backend.domain.models.resultModels.CommonResult
import com.api.core.backend.domain.models.resultModels.ResultOk

/**
 * The appRepository argument is neither stored nor used by this class.
 * The login and registration flows' skipTutorial step (SuspendCallAdapter 6, 15, 19): it passes
 * at once and changes nothing.
 */
abstract class AppRepositoryBase(
    appRepository: AppRepository
) : SkipTutorialUseCase {
    override suspend fun invoke(): CommonResult<*> = ResultOk(Unit)
}

/** The skip-tutorial step the program creates (SuspendCallAdapter casts its receiver to it). */
class AppRepositoryImpl(appRepository: AppRepository) : AppRepositoryBase(appRepository)
