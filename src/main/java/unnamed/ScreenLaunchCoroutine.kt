/*
 * Waits until the launch target is closed, then restarts its view model's job; the view model must
 * be non-null and a RestartableVm.
 */
package unnamed

class ScreenLaunchCoroutine(
    private val launchTarget: LaunchTarget
) {
    suspend operator fun invoke() {
        suspendUntilClosed(launchTarget)
        (launchTarget.targetVm!! as RestartableVm).restartJob()
    }
}
