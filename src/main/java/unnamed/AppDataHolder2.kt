package unnamed

internal class AppDataHolder2(appDataRepository: TokenUseCoordinator) : ActivationStateProvider {
    public final val appDataRepository: TokenUseCoordinator
    public final val appDataFlow: AppStateFlow<Any?>

    init {
        val enabled = appDataRepository.isEnabled
        val stateCFlow = toFlow(appDataRepository.stateC)
        val combineBlock = CombineAppDataBlock(this, null)
        this.appDataRepository = appDataRepository
        // Combines the enabled flag, stateB and stateC into one state flow kept in the default
        // scope, with null passed as the initial value.
        appDataFlow = toStateFlow(combineFlows(enabled, appDataRepository.stateB, stateCFlow, combineBlock), CoroutineDispatchers.defaultScope, DispatcherSet.immediate, null)
    }
}
