package unnamed

import android.content.Context
import com.api.core.backend.domain.models.resultModels.CommonResult
import com.api.core.backend.repositories.user.models.common.CommonUser
import kotlinx.coroutines.flow.MutableStateFlow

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

    /** The profile's avatar URL is the app's current avatar (the app data's avatar URL). */
    override fun handleAvatarUrl(avatarUrl: String) {
        appData.statusFlow.value = avatarUrl
    }
}

/**
 * Called for a profile-dependent value once the profile is synced. It sets nothing (a StateFlow
 * re-emits no equal value): the value is kept, as its loads for the session the sync set
 * (CurrencyInfoLoader, OptionsBalanceSubscriber's bet limits) may end before this runs and
 * nothing loads it again after a drop; a value of a previous user stays until those loads end.
 */
fun <T> notifyChanged(flow: MutableStateFlow<T?>) {
    flow.value = flow.value
}
