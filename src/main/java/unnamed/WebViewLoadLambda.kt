package unnamed

// The shared flow never completes, so this suspends until cancelled.
suspend fun BaseUseCase.loadWebView() {
    // Each event is handled in order of arrival.
    eventSource.events.collect { event ->
        handleEvent(event)
    }
}
