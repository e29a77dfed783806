package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

private suspend fun StartupCoordinator.sdkInitCoroutine(startTime : Long) {
	// Its errors reported as authentication errors (ErrorReportFunction's kind 2, which stays left out).
	val hasInternet = platformFunctions.observe { reporter.reportError(it, "Error on authentication") }
	// Without a connection, startup stops after the error is shown.
	if(!hasInternet) {
		showConnectionError(null)
		return
	}

	var link = platformFunctions.loadData()
	var token = hasValidToken()

	// wait out the rest of the minimum delay counted from startTime
	var difference = System.currentTimeMillis() - startTime
	difference = platformFunctions.delayMs - difference
	// If the elapsed time already exceeds delayMs, the difference is negative and delay returns at
	// once.
	delay(difference)

	// The loading and shown flags are watched beside the route (CoordinatorWorkBlock, ResumeScopeLambda).

	// A valid token or no link goes to the startup route; otherwise registration steps run first.
	if(token || !link) {
		CoroutineLauncher.withDispatcher(AppDispatchers.error) {
			startupRouteCoroutine()
		}
	} else {
		reportUserFlag()
		platformFunctions.refresh()
		marketingEventsManager.reportRegistration()

		routeAfterLaunch()
	}

	val deeplinkHandler = deeplinkManager
	link = CoroutineLauncher.withDispatcher(DispatcherHolder.main) {
		deeplinkCheck(deeplinkHandler)
	}
	reporter.invoke(AnalyticsEvent.FINISHED_LOADING, LoadFinished(link))

	// Sent last, so listeners run only after routing and deeplink handling: the start's end, an
	// action with nothing left to do, which preloadImages takes once initializeApp returns.
	pendingActions.trySend({})
}

/** The route's job ResumeScopeLambda launches, with the start's time (the minimum delay counts from it). */
class SdkInitCoroutine(private val coordinator: StartupCoordinator, private val startTime: Long, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
	override suspend fun invoke(scope: CoroutineScope) = coordinator.sdkInitCoroutine(startTime)
}

/**
 * The start is over: deep links may be opened now ([DeeplinkHandler.isEnabled]); one that came
 * meanwhile is opened. Whether one was pending.
 */
private suspend fun deeplinkCheck(handler: DeeplinkHandler): Boolean {
	val pending = handler.pendingLink != null
	handler.isEnabled.value = true
	handler.processDeeplink()
	return pending
}

/** The finished-loading event's properties: whether the start opened a deep link. */
data class LoadFinished(val deeplink: Boolean)
