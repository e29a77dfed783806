/*
 * A suspending block that collects the view model's chat messages into a RobotStateCollector built
 * with that view model and 0.
 */
package unnamed

internal class SuspendBlockLambda(
  private val robotAssistantViewModel: RobotViewModel,
) : suspend () -> Unit {

  override suspend fun invoke() {
    robotAssistantViewModel.chatState.messages.collect(RobotStateCollector(robotAssistantViewModel, 0))
  }
}
