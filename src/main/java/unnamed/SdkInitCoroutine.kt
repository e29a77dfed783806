package unnamed

import kotlinx.coroutines.delay

private suspend fun StartupCoordinator.sdkInitCoroutine(startTime : Long) {
	val hasInternet = platformFunctions.observe(ErrorReportFunction.authErrorReporter)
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

	loadingState.collect {
		if(it.needShowConnectionError && !it.isShown) showConnectionError(it)
	}

	shownState.collect {
		when(it.state) {
			ShownState.WAITING -> showWaiting()
			ShownState.PLATFORM -> skipError()
			else -> Unit
		}
	}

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

	// Emitted last, so listeners run only after routing and deeplink handling.
	pendingActions.emit(Unit)
}
