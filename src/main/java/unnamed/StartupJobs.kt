package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first

/*
 * The start's jobs ResumeScopeLambda launches beside the route (SdkInitCoroutine), each a suspend
 * lambda over the launch's scope; the continuation the first commit passes (null) is not kept.
 */

/** The start's OneSignal tags (the referral programme, the pushes' experiment). */
class CoordinatorTaskBlock(private val coordinator: StartupCoordinator, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = coordinator.initOneSignalTags()
}

/**
 * The start's connection watch: a raised loading flag before the session is shown is the
 * connection error (the lines SdkInitCoroutine collected in line); it ends once either is raised.
 */
class CoordinatorWorkBlock(private val coordinator: StartupCoordinator, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = with(coordinator) {
        val (loading, shown) = combine(loadingState, shownState) { loading, shown -> loading to shown }.first { it.first || it.second }
        if (loading && !shown) showConnectionError(null)
    }
}

/** The session's state: the app's version reported, the session shown (SessionStateUpdater). */
class SessionStateContinuation(private val coordinator: StartupCoordinator, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = coordinator.updateSessionState()
}
