package unnamed

class ActivationStepsViewModel(
     appDataRepository: AppDataRepository,
     @JvmField val activationStepsProviderApi: ActivationStepsProvider
 ) : BaseViewModel() {

    @JvmField
    val stepsFlow: SuspendLambdaImpl

    init {
        val config = appDataRepository.stateB
        val stepper = SuspendStepper(config, 0)
        // The flow is built once in init from the current stateB and this view model.
        stepsFlow = SuspendLambdaImpl(15, stepper, this)
    }
}
