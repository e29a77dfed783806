/*
 * Sends the grant result into the view model's permissionFlow; a null or differently typed view
 * model throws.
 */
package unnamed

class PermissionResultCoroutine(
    private val permissionController: NotificationsPermissionFragment,
    private val isGranted: Boolean,
) {
    suspend fun invokeSuspend() {
        (permissionController
            .viewModel!! as NotificationsPermissionViewModel)
            .permissionFlow
            .send(isGranted)
    }
}
