package unnamed

import android.content.Context

import com.api.core.backend.domain.models.resultModels.CommonResult
import com.api.core.backend.domain.models.resultModels.ResultOk
import com.api.core.backend.repositories.user.models.common.CommonUser

import kotlinx.coroutines.flow.first

abstract class AccountSyncTask(
    applicationContext: Context,
    val emailUseCase: EmailUseCase,
    val platformIdUseCaseApi: PlatformIdUseCaseApi,
    val userRepository: UserRepository,
    val appDataRepository: AppDataRepository
) {

    /** The login and registration flows' getPlatformUser step (SuspendCallAdapter's): the profile sync. */
    open suspend operator fun invoke(): CommonResult<*> = runSuspend()

    /**
     * The same result object that was fetched is returned, whether it failed or succeeded.
     */
    open suspend fun runSuspend(): CommonResult<CommonUser> {
        // Waits for the stored token before the profile is requested
        appDataRepository.tokenFlow.first()
        @Suppress("UNCHECKED_CAST")
        val result = userRepository.getProfile() as CommonResult<CommonUser>
        // A failed profile fetch is returned unchanged, so the session profile, email, platform id
        // and avatar are only updated after a successful fetch.
        if (result !is ResultOk) {
            return result
        }
        val user = result.result
        // The profile is stored in the session before the use cases run, so they see the new user.
        appDataRepository.sessionFlow.value = user
        emailUseCase.save(user.email)
        platformIdUseCaseApi.save(user.id)
        handleAvatarUrl(result.result.avatarUrl)
        return result
    }

    abstract fun handleAvatarUrl(avatarUrl: String)
}

/** The platform-user sync step under the name the login and registration flows take it by. */
typealias GetPlatformUserUseCase = AccountSyncTask
