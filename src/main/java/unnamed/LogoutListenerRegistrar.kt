/*
 * Enables the controller, processes its deeplink, then adds a save callback to its logout manager.
 */
package unnamed

class LogoutListenerRegistrar(private val controller: DeepLinkManager) {
    suspend fun register() {
        controller.isEnabled.value = true
        controller.processDeeplink()
        controller.logoutManager.updateJob.add(StoreSaveLambda(controller))
    }
}
