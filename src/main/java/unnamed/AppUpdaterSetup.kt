/*
 * Passes the coordinator's retry flow, the updaters and the readiness provider straight to the
 * base starter.
 */
package unnamed

class AppUpdaterSetup(
    appData: TokenUseCoordinator,
    updaters: Set<ActivationHandler>,
    readyToStartUpdatersProvider: ReadyToStartUpdatersProvider,
) : AppDataUpdatersStarter(
    appData.retryFlow,
    updaters,
    readyToStartUpdatersProvider,
)
