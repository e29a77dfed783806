package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map

/**
 * Kind 1 reads isEnabled directly; every other kind maps a flow (the session's verified flag, the activation state).
 */
class ActivationKeyProvider : KeyedDataSource {

    private val kind: Int

    override val key: UserProfileKey
    override val delegate: Flow<*>

    constructor(activationStateProviderApi: ActivationStateProvider) {
        this.kind = 2

        key = UserProfileKey.REG_KEY
        // The cast throws if the provider is not an ActivationStateHolder; this constructor always uses
        // kind 2.
        delegate = (activationStateProviderApi as ActivationStateHolder).activationState.filterNotNull()
    }

    constructor(appData: AppDataRepository, kind: Int) {
        this.kind = kind

        if (kind != 1) {
            key = UserProfileKey.VERIFIED
            delegate = appData.sessionFlow.filterNotNull().map { it.isVerified }
        } else {
            key = UserProfileKey.IS_USER_ACTIVATED_KEY
            delegate = appData.isEnabled
        }
    }

    override suspend fun fetchValue(collector: DataCollector) {
        super.fetchValue(collector)
    }
}
