package unnamed

import android.content.Context
import com.api.core.backend.domain.models.resultModels.CommonResult
import com.api.core.backend.repositories.user.models.common.CommonUser

/**
 * Runs the base account sync, then notifies two app data signals before
 * returning the sync result.
 */
class ProfileRefreshUseCase constructor(
    val appData: AppDataRepository,
    val applicationContext: Context,
    emailUseCase: EmailUseCase,
    platformIdUseCase: PlatformIdUseCase,
    userRepository: UserRepository,
    val profileImagePreloader: CurrentAvatarUrlFlowSource,
) : AccountSyncTask(applicationContext, emailUseCase, platformIdUseCase, userRepository, appData) {

    override suspend fun runSuspend(): CommonResult<CommonUser> {
        // The base sync runs first, so both signals fire only after it completes, and they fire
        // whatever the result was.
        val syncResult = super.runSuspend()
        notifyChanged(appData.refundFlow)
        notifyChanged(appData.historyFlow)
        // The base result is passed through unchanged.
        return syncResult
    }
}
