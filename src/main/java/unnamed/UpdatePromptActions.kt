package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * The update warning's actions as ScopeLaunchAction launches them in the coordinator's scope:
 * 0 (on IO) the update check again ([AppUpdateCoordinator.launchUpdateJob]), any other (on the
 * main thread) the new-version screen: the event reported and the app's page in the store
 * ([launchNewVersionScreen]).
 */
internal fun UpdateFlowBlock(host: AppUpdateCoordinator): suspend CoroutineScope.() -> Unit = { host.launchUpdateJob() }

internal fun SuspendActionLambda(host: AppUpdateCoordinator): suspend CoroutineScope.() -> Unit = { launchNewVersionScreen(host) }
