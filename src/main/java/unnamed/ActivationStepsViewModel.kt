package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map

class ActivationStepsViewModel(
     appDataRepository: AppDataRepository,
     @JvmField val activationStepsProviderApi: ActivationStepConfig
 ) : BaseViewModel() {

    @JvmField
    val stepsFlow: Flow<AccountActivationSteps>

    init {
        val config = appDataRepository.stateB
        // The flow is built once in init from stateB and this view model: until the account is
        // activated the first step is the one to take, afterwards the second (the first shown done).
        stepsFlow = config.filterNotNull().map {
            if (it.isActivated) activationStepsProviderApi.secondStepPair else activationStepsProviderApi.firstStepPair
        }
    }
}
