package unnamed

/**
 * The robot's stop confirmation content as a flow (RobotStopConfirmation reads its
 * stopConfirmationParams; null stands for no content to show).
 */
internal interface CreateStopConfirmationParamsUseCaseApi {
    val stopConfirmationParams: FlowBuilder<StopConfirmationParams?>
}

/** The app's use case: each collection emits the stop dialog's content (StopRobotDialogEmitter). */
internal class CreateStopConfirmationParamsUseCase : CreateStopConfirmationParamsUseCaseApi {
    override val stopConfirmationParams: FlowBuilder<StopConfirmationParams?> =
        FlowBuilder { emitStopRobotDialog() }
}
