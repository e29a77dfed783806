package unnamed

import kotlinx.coroutines.CoroutineStart

// Launches work on the host's scope: index 0 runs the update flow, any other index runs the suspend action.
class ScopeLaunchAction(
    val host: AppUpdateCoordinator,
    val caseIndex: Int
) : Function0<Unit> {
    /**
     * Both branches call the same method; launchInScope does the real dispatch on caseIndex, so
     * any index other than 0 takes the suspend-action path.
     */
    override fun invoke() {
        when (caseIndex) {
            0 -> launchInScope()
            else -> launchInScope()
        }
    }

    fun launchInScope() {
        when (caseIndex) {
            0 -> {
                val coroutineScope = host.scope
                // Index 0 runs the update flow on IO with default start.
                CoroutineLauncher.launch(
                    coroutineScope,
                    Dispatchers2.IO,
                    null as CoroutineStart?,
                    UpdateFlowBlock(host)
                )
            }
            else -> {
                val coroutineScope = host.scope
                // Any other index runs on Main, so the suspend action may touch UI.
                CoroutineLauncher.launch(
                    coroutineScope,
                    DefaultScope.Main,
                    null as CoroutineStart?,
                    SuspendActionLambda(host)
                )
            }
        }
    }
}
