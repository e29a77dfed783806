package unnamed

/**
 * Starts the given updaters driven by the coordinator's retryFlow.
 */
class AppUpdaterSetup(
    appData: TokenUseCoordinator,
    updaters: Set<StateUpdaterV0<*, *>>,
    readyToStartUpdatersProvider: ReadyToStartUpdatersProvider,
) : AppDataUpdatersStarter(
    appData.retryFlow,
    updaters,
    readyToStartUpdatersProvider,
)
