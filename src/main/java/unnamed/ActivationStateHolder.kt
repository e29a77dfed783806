package unnamed

import kotlinx.coroutines.flow.StateFlow
import unnamed.FlowOps.asFlow
import unnamed.FlowOps.combineFlows
import unnamed.FlowOps.stateIn

open class ActivationStateHolder(appDataRepository: TokenUseCoordinator) : ActivationStateProvider {
    public final val appDataRepository: TokenUseCoordinator
    public final val appDataFlow: StateFlow<Any?>

    /** The activation state under the name its readers (SessionEventReporter, ActivationKeyProvider) give it. */
    val activationState get() = appDataFlow

    override val state: StateFlow<Any?> get() = appDataFlow

    init {
        val enabled = appDataRepository.isEnabled
        val stateCFlow = asFlow(appDataRepository.stateC)
        val combineBlock = CombineAppDataBlock(this, null)
        this.appDataRepository = appDataRepository
        // Combines the enabled flag, stateB and stateC into one state flow kept in the default
        // scope, with null passed as the initial value.
        appDataFlow = stateIn(combineFlows(enabled, appDataRepository.stateB, stateCFlow, combineBlock), CoroutineDispatchers.defaultScope, DispatcherSet.immediate, null)
    }
}

/** The activation state provider the program creates, under the name SessionEventReporter casts to. */
internal typealias ActivationStateProviderImpl = ActivationStateHolder

/** The activation state provider under the name AppDataHandler (the activity's copy) extends. */
typealias BaseAppDataHandler = ActivationStateHolder

/** The activation state provider under the name VerificationReporter casts to (its activationState). */
typealias ActivationStateStore = ActivationStateHolder
