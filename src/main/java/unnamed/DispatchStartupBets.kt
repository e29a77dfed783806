package unnamed

/**
 * Suspends for as long as BetEventSender keeps emitting, resuming scope with the same timestamp
 * each time.
 */
suspend fun StartupCoordinator.dispatchStartupBets(currentTimeMillis: Long) {
    BetEventSender.collect { resumeScope(currentTimeMillis) }
}
