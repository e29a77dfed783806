package unnamed

class AppDataInitializer(
    val appData: AppDataRepository,
    val initializeExecutorUseCase: InitializeExecutorUseCase,
) : AuthenticatorHandler(initializeExecutorUseCase) {

    /**
     * Suspends until the executor reports it is initialized, then returns the first app data
     * update emitted after the current one.
     */
    override suspend fun invoke(): Any? {
        awaitInitialized(initializeExecutorUseCase.initialized)
        // Skips the current app data and waits for the next one.
        return firstValue(skipValues(appData.updates, 1))
    }
}
