/*
 * Lets a MainActivity coroutine log out through its logoutManager.
 */
package unnamed

suspend fun MainActivity.logout() {
    logoutManager.logout()
}
