package unnamed

/**
 * Kind 1 reads isEnabled directly; every other kind wraps a flow in SuspendStepper.
 */
class ActivationKeyProvider : DemoTradingSource {

    private val kind: Int

    override val key: UserProfileKey
    override val state: xEYSTH4BiqpXiQN<Any?>

    constructor(activationStateProviderApi: ActivationStateProvider) {
        this.kind = 2

        key = UserProfileKey.REG_KEY
        // The cast throws if the provider is not an AppDataHolder2; this constructor always uses
        // kind 2.
        state = SuspendStepper((activationStateProviderApi as AppDataHolder2).activationState, 22)
    }

    constructor(appData: AppDataRepository, kind: Int) {
        this.kind = kind

        if (kind != 1) {
            key = UserProfileKey.VERIFIED
            state = SuspendStepper(appData.sessionFlow, 20)
        } else {
            key = UserProfileKey.IS_USER_ACTIVATED_KEY
            state = appData.isEnabled
        }
    }

    override suspend fun emit(collector: DataCollector<Any?>) {
        ContextSource.collect(this, collector)
    }
}
