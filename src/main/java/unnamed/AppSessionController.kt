/*
 * Maps each activation state emitted by activationStateProviderApi into a fixed four-slot list of
 * optional screens, which callers read by slot position. Every branch returns exactly four
 * entries, with null marking an empty slot. The flow is cold and recomputes the list for each
 * emitted state.
 */
package unnamed

import kotlinx.coroutines.flow.map

class AppSessionController(
    val appData: AppDataRepository,
    val depositCallback: DepositScreenDependencies,
    val accountInvalidCallbacks: AccountInvalidCallbacks,
    val activationStateProviderApi: ActivationStateProvider,
) : ViewModelBase() {

    // Screens to offer for the current authorization and activation state
    val stateListener = activationStateProviderApi.appDataFlow
        .map { state ->
            if (state is AppState.Authorized) {
                // Authorized but not activated falls to the else branch, putting LoginActivation
                // in slot 0.
                if (state.infoActivation.state.isActivate) {
                    // Activated with a filled password puts Biometric in slot 2 and
                    // LoginActivation in slot 3; otherwise PaySdkStart takes slot 0 and
                    // LoginActivation slot 2.
                    if (state.activationState is PasswordActivationState.Filled) {
                        listOf<ApplicationScreens?>(
                            null,
                            null,
                            ApplicationScreens.Biometric,
                            ApplicationScreens.LoginActivation,
                        )
                    } else {
                        listOf<ApplicationScreens?>(
                            ApplicationScreens.PaySdkStart,
                            null,
                            ApplicationScreens.LoginActivation,
                            null,
                        )
                    }
                } else {
                    listOf<ApplicationScreens?>(
                        ApplicationScreens.LoginActivation,
                        null,
                        null,
                        null,
                    )
                }
            } else {
                // Any non-authorized state puts LoginActivation in slot 1 only.
                listOf<ApplicationScreens?>(
                    null,
                    ApplicationScreens.LoginActivation,
                    null,
                    null,
                )
            }
        }
}
